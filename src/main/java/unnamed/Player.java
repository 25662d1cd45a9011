/*
 * The player: level and experience, life and energy, money, skill points and free attribute
 * points, the four attributes, eleven skills (skills 1-4 are learned or not by their id, skill
 * row 4 has no fields, abilities 1-6 are passive), four equipment slots, the life and energy
 * shortcuts, and the lists of equipment, consumables, key items and missions. A new Player holds
 * the start of a new game, its mission log included; transfer writes or reads all of it but the
 * missions for a save slot.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Builds a fresh player in the constructor from fixed formulas and tables, then keeps derived
 * values in step through the methods below. initStartRole turns the level into nextExp and
 * baseAttack, and checkLevelUp spends exp across as many levels as it covers. Each updateSkill and
 * updateAbility method does the same for one skill row against GameState.levelExpTable. The stat
 * getters recompute maximum life and energy, defense, crit and dodge from level, attribute points,
 * ability levels and the slot bonus fields. transfer runs one fixed field order through io for
 * both saving and loading, so the list sizes the constructor builds must match when a slot is read
 * back.
 */
public final class Player {
    public int level = 1;
    public int exp;
    public int nextExp;
    public int life;
    public int energy;
    public int baseAttack;
    public int money = 1000;
    public int skillPoints = 100;
    public int freePoints = 5;
    public int powerPoints;
    public int vitalityPoints;
    public int agilityPoints;
    public int spiritPoints;
    public int x = 120;
    public int y = 160;
    public int skill1Level, skill1Exp, skill1Id = 0;
    public int skill2Level, skill2Exp, skill2Id = -1;
    public int skill3Level, skill3Exp, skill3Id = -1;
    public int skill4Level, skill4Exp, skill4Id = -1;
    public int ability1Level, ability1Exp;
    public int ability2Level, ability2Exp;
    public int ability3Level, ability3Exp;
    public int ability4Level, ability4Exp;
    public int ability5Level, ability5Exp;
    public int ability6Level, ability6Exp;
    public int weaponSlot = -1, armorSlot = -1, helmetSlot = -1, accessorySlot = -1;
    public int weaponAttack, slot1Bonus2, slot1Bonus3, slot1Bonus4;
    public int armorAttack, slot2Bonus2, slot2Bonus3, slot2Bonus4;
    public int helmetAttack, slot3Bonus2, slot3Bonus3, slot3Bonus4;
    public int accessoryAttack, slot4Bonus2, slot4Bonus3, slot4Bonus4;
    /**
     * Shortcuts are indexes into consumableList, with -1 for none, as GameContext.useShortcut
     * reads them.
     */
    public int lifeShortcut = -1, energyShortcut = -1, lifeShortcutTimer, energyShortcutTimer;
    public int questFlag1, questFlag2, questFlag3, questFlag4, questFlag5;
    /**
     * The constructor fills these to exactly 40, 12 and 25 entries, and transfer walks them by
     * size, so each save record depends on these counts.
     */
    public Vector equipmentList = new Vector(40);
    public Vector consumableList = new Vector(12);
    public Vector keyItems = new Vector(25);
    public Vector missions = new Vector();
    public Figure figure = new Figure();

    /**
     * Indexed by slot - 1, so slot 1 is the weapon and slot 4 the accessory.
     */
    private static final String[] SLOT_NAMES = { "武器", "铠甲", "头盔", "饰品" };
    // equipment 36-39, the paid ones, as the premium page's gift list names them
    private static final String[] PREMIUM_NAMES = { "无敌铠甲", "索命头盔", "九天战靴", "噬血巨剑" };
    // life restore, energy restore (-1 fills up) and price of the 12 consumables
    private static final int[][] CONSUMABLES = { { 50, 0, 50 }, { 150, 0, 120 }, { 400, 0, 300 }, { -1, 0, 800 },
            { 0, 30, 60 }, { 0, 100, 150 }, { 0, 250, 350 }, { 0, -1, 900 }, { 100, 50, 200 }, { 300, 150, 500 },
            { 200, 200, 600 }, { -1, -1, 1500 } };
    // the mission log a new game starts with: title, description
    private static final String[][] MISSIONS = { { "拾取物品", "走到掉落的物品旁即可拾取，获得经验、金钱、技能点或材料。" },
            { "合成装备", "按3键打开合成，用收集的材料合成装备，再在菜单的装备页装上。" },
            { "购买药品", "按1键打开商店，用金钱购买药品，或把药品卖出。" },
            { "幸运转盘", "按7键打开转盘，押注后转动，押中的一行可得两倍的押注。" } };

    public Player() {
        for (int i = 0; i < 40; i++) {
            Equipment e = new Equipment();
            e.itemId = i;
            // Regular pieces come in tiers 1-9 with four slots per tier; i = 13 gives tier 4, slot
            // 2 (armor). The four premium pieces take tier 15 and their own slot order.
            int tier = i < 36 ? i / 4 + 1 : 15;
            e.slot = i < 36 ? i % 4 + 1 : new int[] { 2, 3, 4, 1 }[i - 36];
            e.name = i < 36 ? SLOT_NAMES[e.slot - 1] + tier : PREMIUM_NAMES[i - 36];
            // Weapons add attack; armor and helmets add defense; helmets also add crit;
            // accessories add attack and dodge. For example, premium armor (i = 36, tier 15) gets
            // defense 90 and nothing else.
            e.bonus1 = e.slot == 1 ? 8 * tier : e.slot == 4 ? 2 * tier : 0;
            e.bonus2 = e.slot == 2 ? 6 * tier : e.slot == 3 ? 3 * tier : 0;
            e.bonus3 = e.slot == 3 ? tier : 0;
            e.bonus4 = e.slot == 4 ? tier : 0;
            e.description = "攻击+" + e.bonus1 + ",防御+" + e.bonus2 + ",暴击+" + e.bonus3 + ",闪避+" + e.bonus4;
            // The premium pieces 36-39 get no recipe, since all their ingredient counts stay 0.
            if (i < 36) {
                // 1 to 4 kinds of material, each needed 1 to 3 times
                e.ingredient1Id = i % 22;
                e.ingredient1Count = 1 + i / 12;
                // Counts rise with i: 1 for 0-11, 2 for 12-23 and 3 for 24-35. Ids stay in 0-21,
                // the materials, never the pickup entries 22-24. For example, i = 30 needs three
                // each of materials 8, 13, 18 and 1.
                if (i >= 9) {
                    e.ingredient2Id = (i + 5) % 22;
                    e.ingredient2Count = 1 + i / 12;
                }
                if (i >= 18) {
                    e.ingredient3Id = (i + 10) % 22;
                    e.ingredient3Count = 1 + i / 12;
                }
                if (i >= 27) {
                    e.ingredient4Id = (i + 15) % 22;
                    e.ingredient4Count = 1 + i / 12;
                }
            }
            equipmentList.addElement(e);
        }
        for (int i = 0; i < 12; i++) {
            Consumable c = new Consumable();
            c.lifeRestore = CONSUMABLES[i][0];
            c.energyRestore = CONSUMABLES[i][1];
            c.unitCost = CONSUMABLES[i][2];
            c.description = "生命" + (c.lifeRestore < 0 ? "全满" : "+" + c.lifeRestore) + ",灵力"
                    + (c.energyRestore < 0 ? "全满" : "+" + c.energyRestore);
            // A new game starts with three of consumable 0 and none of the others.
            c.count = i == 0 ? 3 : 0;
            consumableList.addElement(c);
        }
        for (int i = 0; i < 25; i++) {
            ItemEntry item = new ItemEntry();
            item.name = i < 22 ? "材料" + (i + 1) : new String[] { "经验", "金钱", "技能点" }[i - 22];
            item.description = i < 22 ? "合成装备用的材料" : "拾取后获得" + item.name;
            // It also starts with two each of the first two materials.
            item.count = i < 2 ? 2 : 0;
            keyItems.addElement(item);
        }
        for (int i = 0; i < MISSIONS.length; i++) {
            MissionEntry mission = new MissionEntry();
            mission.title = MISSIONS[i][0];
            mission.description = MISSIONS[i][1];
            missions.addElement(mission);
        }
        initStartRole();
        // At level 1 with no points, this gives 120 life and 60 energy.
        life = getMaxLife();
        energy = getMaxEnergy();
    }

    // Recomputes what follows from the level.
    public void initStartRole() {
        // Level 1 needs 100 exp and has attack 15; level 5 needs 500 and has attack 35.
        nextExp = level * 100;
        baseAttack = 10 + level * 5;
    }

    public void checkLevelUp() {
        // Leftover exp carries over. From level 1 with 350 exp, 100 and then 200 are spent, ending
        // at level 3 with 50 exp and 10 more free points. Each level refills life and energy to
        // the new maxima. At level 99, exp just accumulates.
        while (level < 99 && exp >= nextExp) {
            exp -= nextExp;
            level++;
            freePoints += 5;
            initStartRole();
            life = getMaxLife();
            energy = getMaxEnergy();
        }
    }

    // Vitality gives 10 life a point, spirit 25 energy a point; abilities 1 and 2 raise both caps.
    public int getMaxLife() {
        return 100 + level * 20 + vitalityPoints * 10 + ability1Level * 50;
    }

    public int getMaxEnergy() {
        return 50 + level * 10 + spiritPoints * 25 + ability2Level * 25;
    }

    public int getDefense() {
        // Only bonus2 of each slot counts toward defense.
        return level * 2 + vitalityPoints * 5 + spiritPoints * 2 + ability4Level * 5 + slot1Bonus2 + slot2Bonus2 + slot3Bonus2 + slot4Bonus2;
    }

    // Rates are in percent: 0.2 a point of power (crit) or agility (dodge).
    public int getCritRate() {
        return 5 + powerPoints / 5 + ability5Level + slot1Bonus3 + slot2Bonus3 + slot3Bonus3 + slot4Bonus3;
    }

    public int getDodgeRate() {
        return 5 + agilityPoints / 5 + ability6Level + slot1Bonus4 + slot2Bonus4 + slot3Bonus4 + slot4Bonus4;
    }

    // Each skill and ability gains a level when its exp reaches levelExpTable[level], up to 14.
    public void updateSkill1() {
        // The level check comes first, so levelExpTable, which has 14 entries, is never read at
        // index 14. From level 0 with 160 exp, 50 and then 100 are spent, leaving level 2 with 10
        // exp.
        while (skill1Level < 14 && skill1Exp >= GameState.levelExpTable[skill1Level]) {
            skill1Exp -= GameState.levelExpTable[skill1Level++];
        }
    }

    public void updateSkill2() {
        while (skill2Level < 14 && skill2Exp >= GameState.levelExpTable[skill2Level]) {
            skill2Exp -= GameState.levelExpTable[skill2Level++];
        }
    }

    public void updateSkill3() {
        while (skill3Level < 14 && skill3Exp >= GameState.levelExpTable[skill3Level]) {
            skill3Exp -= GameState.levelExpTable[skill3Level++];
        }
    }

    public void updateSkill4() {
        while (skill4Level < 14 && skill4Exp >= GameState.levelExpTable[skill4Level]) {
            skill4Exp -= GameState.levelExpTable[skill4Level++];
        }
    }

    public void updateAbility1() {
        while (ability1Level < 14 && ability1Exp >= GameState.levelExpTable[ability1Level]) {
            ability1Exp -= GameState.levelExpTable[ability1Level++];
        }
    }

    public void updateAbility2() {
        while (ability2Level < 14 && ability2Exp >= GameState.levelExpTable[ability2Level]) {
            ability2Exp -= GameState.levelExpTable[ability2Level++];
        }
    }

    public void updateAbility3() {
        while (ability3Level < 14 && ability3Exp >= GameState.levelExpTable[ability3Level]) {
            ability3Exp -= GameState.levelExpTable[ability3Level++];
        }
    }

    public void updateAbility4() {
        while (ability4Level < 14 && ability4Exp >= GameState.levelExpTable[ability4Level]) {
            ability4Exp -= GameState.levelExpTable[ability4Level++];
        }
    }

    public void updateAbility5() {
        while (ability5Level < 14 && ability5Exp >= GameState.levelExpTable[ability5Level]) {
            ability5Exp -= GameState.levelExpTable[ability5Level++];
        }
    }

    public void updateAbility6() {
        while (ability6Level < 14 && ability6Exp >= GameState.levelExpTable[ability6Level]) {
            ability6Exp -= GameState.levelExpTable[ability6Level++];
        }
    }

    private DataInputStream in;
    private DataOutputStream out;

    // Writes one value when saving, or reads it back when loading.
    private int io(int value) throws IOException {
        // With out set, in is ignored and the value passes through unchanged, so the assignments
        // in transfer leave each field as it was.
        if (out != null) {
            out.writeInt(value);
            return value;
        }
        // A record that ends early makes readInt throw EOFException, which loadGame turns into
        // false.
        return in.readInt();
    }

    // Saves the player to out, or, with out null, loads it from in; one list keeps both in step.
    public void transfer(DataInputStream in, DataOutputStream out) throws IOException {
        // The order of the io calls below is the record layout after the 24-byte date, so
        // inserting, removing or reordering a call makes existing saves read into the wrong
        // fields.
        this.in = in;
        this.out = out;
        level = io(level); exp = io(exp); nextExp = io(nextExp); life = io(life); energy = io(energy);
        baseAttack = io(baseAttack); money = io(money); skillPoints = io(skillPoints); freePoints = io(freePoints);
        powerPoints = io(powerPoints); vitalityPoints = io(vitalityPoints); agilityPoints = io(agilityPoints);
        spiritPoints = io(spiritPoints); x = io(x); y = io(y);
        skill1Level = io(skill1Level); skill1Exp = io(skill1Exp); skill1Id = io(skill1Id);
        skill2Level = io(skill2Level); skill2Exp = io(skill2Exp); skill2Id = io(skill2Id);
        skill3Level = io(skill3Level); skill3Exp = io(skill3Exp); skill3Id = io(skill3Id);
        skill4Level = io(skill4Level); skill4Exp = io(skill4Exp); skill4Id = io(skill4Id);
        ability1Level = io(ability1Level); ability1Exp = io(ability1Exp); ability2Level = io(ability2Level);
        ability2Exp = io(ability2Exp); ability3Level = io(ability3Level); ability3Exp = io(ability3Exp);
        ability4Level = io(ability4Level); ability4Exp = io(ability4Exp); ability5Level = io(ability5Level);
        ability5Exp = io(ability5Exp); ability6Level = io(ability6Level); ability6Exp = io(ability6Exp);
        weaponSlot = io(weaponSlot); armorSlot = io(armorSlot); helmetSlot = io(helmetSlot); accessorySlot = io(accessorySlot);
        weaponAttack = io(weaponAttack); slot1Bonus2 = io(slot1Bonus2); slot1Bonus3 = io(slot1Bonus3); slot1Bonus4 = io(slot1Bonus4);
        armorAttack = io(armorAttack); slot2Bonus2 = io(slot2Bonus2); slot2Bonus3 = io(slot2Bonus3); slot2Bonus4 = io(slot2Bonus4);
        helmetAttack = io(helmetAttack); slot3Bonus2 = io(slot3Bonus2); slot3Bonus3 = io(slot3Bonus3); slot3Bonus4 = io(slot3Bonus4);
        accessoryAttack = io(accessoryAttack); slot4Bonus2 = io(slot4Bonus2); slot4Bonus3 = io(slot4Bonus3); slot4Bonus4 = io(slot4Bonus4);
        lifeShortcut = io(lifeShortcut); energyShortcut = io(energyShortcut);
        lifeShortcutTimer = io(lifeShortcutTimer); energyShortcutTimer = io(energyShortcutTimer);
        questFlag1 = io(questFlag1); questFlag2 = io(questFlag2); questFlag3 = io(questFlag3);
        questFlag4 = io(questFlag4); questFlag5 = io(questFlag5);
        // Only equipment ownership and the counts of consumables and key items are stored; names,
        // recipes and prices come from the constructor.
        for (int i = 0; i < equipmentList.size(); i++) {
            ((Equipment) equipmentList.elementAt(i)).owned = io(((Equipment) equipmentList.elementAt(i)).owned);
        }
        for (int i = 0; i < consumableList.size(); i++) {
            ((Consumable) consumableList.elementAt(i)).count = io(((Consumable) consumableList.elementAt(i)).count);
        }
        for (int i = 0; i < keyItems.size(); i++) {
            ((ItemEntry) keyItems.elementAt(i)).count = io(((ItemEntry) keyItems.elementAt(i)).count);
        }
        // Clearing both streams keeps a later io call from reaching a stream that belongs to a
        // finished transfer.
        this.in = null;
        this.out = null;
    }
}
