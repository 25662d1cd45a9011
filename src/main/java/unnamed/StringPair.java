/*
 * Mutable holder of two strings as public fields, with no behaviour.
 */
package unnamed;

public final class StringPair {
    public String first;
    public String second;
}
