/*
 * One line of the player's mission log.
 */
package unnamed;

public final class MissionEntry {
    public String title;
    public String description;
}
