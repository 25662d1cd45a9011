/*
 * Player settings shared by every scene, and the help text of the in-game system tab.
 */
package unnamed;

public final class Config {
    public static boolean musicEnabled = true;
    public static String helpText = "方向键或2、4、6、8键：行走。左软键：打开菜单。1键：商店。3键：装备合成。"
            + "7键：轮盘押注。9键：极品装备。菜单中左右键（4、6键）换页，上下键（2、8键）选择，"
            + "确定键（5键）或左软键执行，右软键返回。拾取掉落物可获得经验、金钱、技能点和材料。";
}
