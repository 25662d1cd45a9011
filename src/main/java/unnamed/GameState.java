/*
 * State shared between scenes and panels: the flags of the open panel (panelPage is the panel
 * page 0-3, panelMode the page-0 mode), how stage 3 starts (new game or a save slot), the
 * images every panel uses, the skill tables, and the two save slots. A slot is one record holding
 * the date of the save followed by the player; slot 0's date is savedYear..savedSecond, slot 1's
 * prevYear..prevSecond, and a year of 0 marks an empty slot.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Image;

public final class GameState {
    private static final String STORE = "unnamedsave";
    private static GameState instance;
    public static boolean isCombat;
    public static boolean isMenuOpen;
    public static boolean isFirstEntry;
    public static boolean isLoadingSave;
    public static int saveSlot;
    public static int panelPage;
    public static int panelMode;
    public static String startMusicPath = "/music/start.mid";
    /** Colour of the outline drawn around panel text. */
    public static int outlineColor = 0x000000;
    /** Digit strip of ten cells. */
    public static Image digitStrip;
    /** Icons of the 11 skills, of the 12 consumables and of the 25 key items, side by side. */
    public static Image skillIcons;
    public static Image consumableIcons;
    public static Image keyItemIcons;
    /** Base drawn under a pickup, and the corner ornament of dialog boxes. */
    public static Image pickupBase;
    public static Image cornerOrnament;
    /** Skill exp needed to leave each level 0-13; level 14 is the cap. */
    public static int[] levelExpTable = { 50, 100, 150, 200, 300, 400, 500, 650, 800, 1000, 1200, 1500, 1800, 2200 };
    /** Attack bonus of the attack ability at each level 0-14. */
    public static int[] attackBonusTable = { 0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70 };
    public int savedYear, savedMonth, savedDay, savedHour, savedMinute, savedSecond;
    public int prevYear, prevMonth, prevDay, prevHour, prevMinute, prevSecond;

    // A new instance starts with the dates of the saves, so clearInstance loses none of them.
    private GameState() {
        loadTimeFields();
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    // Reads the dates of both save slots.
    public void loadTimeFields() {
        RecordStoreManager.getInstance().loadIndex(STORE);
        int[] slot0 = readDate(0);
        int[] slot1 = readDate(1);
        savedYear = slot0[0];
        savedMonth = slot0[1];
        savedDay = slot0[2];
        savedHour = slot0[3];
        savedMinute = slot0[4];
        savedSecond = slot0[5];
        prevYear = slot1[0];
        prevMonth = slot1[1];
        prevDay = slot1[2];
        prevHour = slot1[3];
        prevMinute = slot1[4];
        prevSecond = slot1[5];
    }

    private int[] readDate(int slot) {
        int[] date = new int[6];
        try {
            DataInputStream in = RecordStoreManager.getInstance().openInput("slot" + slot);
            for (int i = 0; i < 6; i++) {
                date[i] = in.readInt();
            }
        } catch (Exception e) {
            date[0] = 0;
        }
        return date;
    }

    public void saveGame(int slot, Player player) {
        try {
            RecordStoreManager.getInstance().loadIndex(STORE);
            DataOutputStream out = RecordStoreManager.getInstance().openOutput("slot" + slot, false);
            Calendar now = Calendar.getInstance();
            out.writeInt(now.get(Calendar.YEAR));
            out.writeInt(now.get(Calendar.MONTH) + 1);
            out.writeInt(now.get(Calendar.DAY_OF_MONTH));
            out.writeInt(now.get(Calendar.HOUR_OF_DAY));
            out.writeInt(now.get(Calendar.MINUTE));
            out.writeInt(now.get(Calendar.SECOND));
            player.transfer(null, out);
            RecordStoreManager.getInstance().commitOutput("slot" + slot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Restores player from a save slot; false, with player unchanged, when the slot is empty.
    public boolean loadGame(int slot, Player player) {
        try {
            RecordStoreManager.getInstance().loadIndex(STORE);
            DataInputStream in = RecordStoreManager.getInstance().openInput("slot" + slot);
            in.skip(24);
            player.transfer(in, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
