/*
 * One of the player's 40 pieces of equipment: whether it is owned, the key items that craft it
 * (ingredient ids index the key items; a count of 0 leaves a slot unused), the slot it goes in
 * (1 weapon, 2 armor, 3 helmet, 4 accessory) and its bonuses to attack, defense, crit and dodge.
 */
package unnamed;

public final class Equipment {
    public int owned;
    public String name;
    public String description;
    public int ingredient1Id;
    public int ingredient2Id;
    public int ingredient3Id;
    public int ingredient4Id;
    public int ingredient1Count;
    public int ingredient2Count;
    public int ingredient3Count;
    public int ingredient4Count;
    public int slot;
    public int itemId;
    public int bonus1;
    public int bonus2;
    public int bonus3;
    public int bonus4;
}
