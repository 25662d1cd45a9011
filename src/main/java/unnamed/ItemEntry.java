/*
 * A stack of one of the 25 key items; entries 22 to 24 only name the exp, money and skill-point
 * pickups.
 */
package unnamed;

public final class ItemEntry {
    public int count;
    public String name;
    public String description;
}
