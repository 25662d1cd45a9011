/*
 * A stack of one of the 12 consumables: how many are held, the shop price of one, and how much
 * life and energy one restores (-1 fills to the maximum).
 */
package unnamed;

public final class Consumable {
    public int count;
    public int unitCost;
    public String description;
    public int lifeRestore;
    public int energyRestore;
}
