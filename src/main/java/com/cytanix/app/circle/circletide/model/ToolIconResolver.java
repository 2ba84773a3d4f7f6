/*
 * Maps an int tool type to a small icon, a big icon or a sort weight through three static
 * switches, and TideCount and TideGroup compare by getSortWeight. getIconRes and getBigIconRes
 * have the same case list, so a new type needs a case in both. It also needs a case in
 * getSortWeight to avoid the 1000 fallback. Unlisted types show the poker icon and sort after
 * every listed type.
 */
package com.cytanix.app.circle.circletide.model;

import com.cytanix.heshan.jingwu.app.R;

public class ToolIconResolver {

    public static int getIconRes(int type) {
        // The start value is always replaced, because every branch assigns iconRes; for example,
        // type 0 or 25 reaches the default and gets ic_tools_poker.
        int iconRes = R.drawable.ic_tools_poker;
        switch (type) {
            case 32: // 工兵
                iconRes = R.drawable.ic_tools_gongbing;
                break;
            case 33: // 排长
                iconRes = R.drawable.ic_tools_paizhang;
                break;
            case 34: // 连长
                iconRes = R.drawable.ic_tools_lianzhang;
                break;
            case 35: // 营长
                iconRes = R.drawable.ic_tools_yingzhang;
                break;
            case 36: // 团长
                iconRes = R.drawable.ic_tools_tuanzhang;
                break;
            case 37: // 旅长
                iconRes = R.drawable.ic_tools_lvzhang;
                break;
            case 38: // 师长
                iconRes = R.drawable.ic_tools_shizhang;
                break;
            case 39: // 军长
                iconRes = R.drawable.ic_tools_junzhang;
                break;
            case 40: // 司令
                iconRes = R.drawable.ic_tools_siling;
                break;
            // 42 is listed before 41 here; a switch matches by value, so case order does not
            // change any result.
            case 42: // 地雷
                iconRes = R.drawable.ic_tools_landmine;
                break;
            case 41: // 炸弹
                iconRes = R.drawable.ic_tools_bomb;
                break;
            case 43: // 军旗
                iconRes = R.drawable.ic_tools_ensign;
                break;
            case 20: // 用胶工具
                iconRes = R.drawable.ic_tools_glue;
                break;
            case 21:
                iconRes = R.drawable.ic_tools_rope;
                break;
            case 17:
                iconRes = R.drawable.ic_tools_wind;
                break;
            case 18:
                iconRes = R.drawable.ic_tools_water;
                break;
            case 19:
                iconRes = R.drawable.ic_tools_bait;
                break;
            case 24:
                iconRes = R.drawable.ic_tools_oil;
                break;
            // Case 16 falls through into default, so it returns the same drawable as any unlisted
            // type.
            case 16: // 普通扑克牌
            default:
                iconRes = R.drawable.ic_tools_poker;
                break;
        }
        return iconRes;
    }

    /**
     * Matches getIconRes case for case but returns the _big drawables. If a type is added to one
     * method only, its small and big icons will differ, with one showing poker and the other the
     * tool.
     */
    public static int getBigIconRes(int type) {
        int iconRes = R.drawable.ic_tools_poker_big;
        switch (type) {
            case 32: // 工兵
                iconRes = R.drawable.ic_tools_gongbing_big;
                break;
            case 33: // 排长
                iconRes = R.drawable.ic_tools_paizhang_big;
                break;
            case 34: // 连长
                iconRes = R.drawable.ic_tools_lianzhang_big;
                break;
            case 35: // 营长
                iconRes = R.drawable.ic_tools_yingzhang_big;
                break;
            case 36: // 团长
                iconRes = R.drawable.ic_tools_tuanzhang_big;
                break;
            case 37: // 旅长
                iconRes = R.drawable.ic_tools_lvzhang_big;
                break;
            case 38: // 师长
                iconRes = R.drawable.ic_tools_shizhang_big;
                break;
            case 39: // 军长
                iconRes = R.drawable.ic_tools_junzhang_big;
                break;
            case 40: // 司令
                iconRes = R.drawable.ic_tools_siling_big;
                break;
            case 42: // 地雷
                iconRes = R.drawable.ic_tools_landmine_big;
                break;
            case 41: // 炸弹
                iconRes = R.drawable.ic_tools_bomb_big;
                break;
            case 43: // 军旗
                iconRes = R.drawable.ic_tools_ensign_big;
                break;
            case 20: // 用胶工具
                iconRes = R.drawable.ic_tools_glue_big;
                break;
            case 21:
                iconRes = R.drawable.ic_tools_rope_big;
                break;
            case 17:
                iconRes = R.drawable.ic_tools_wind_big;
                break;
            case 18:
                iconRes = R.drawable.ic_tools_water_big;
                break;
            case 19:
                iconRes = R.drawable.ic_tools_bait_big;
                break;
            case 24:
                iconRes = R.drawable.ic_tools_oil_big;
                break;
            // As in getIconRes, type 16 shares the default and gets ic_tools_poker_big.
            case 16: // 普通扑克牌
            default:
                iconRes = R.drawable.ic_tools_poker_big;
                break;
        }
        return iconRes;
    }

    /**
     * Callers subtract two weights, so a lower weight sorts first. The 19 listed types each get a
     * distinct weight from 1 to 19, which gives a strict order among them: 40, 42, 41, 19, 24, 32,
     * 39, 38, 36, 37, 21, 20, 16, 35, 34, 33, 43, 17, 18.
     */
    public static int getSortWeight(int type) {

        // Any type without a case, including negatives, keeps 1000; such types tie with one
        // another and sort after all listed ones.
        int weight = 1000;
        switch (type) {
            case 16: // 普通扑克牌
                // The weights do not follow type numbers: type 16 gets 13, between type 20 at 12
                // and type 35 at 14.
                weight = 13;
                break;
            case 43: // 军旗
                weight = 17;
                break;
            case 41: // 炸弹
                weight = 3;
                break;
            case 42: // 地雷
                weight = 2;
                break;
            case 40: // 司令
                weight = 1;
                break;
            case 39: // 军长
                weight = 7;
                break;
            case 38: // 师长
                weight = 8;
                break;
            case 37: // 旅长
                weight = 10;
                break;
            // Type 36 gets 9 and type 37 gets 10, so 36 sorts before 37, while 38 and 39 come
            // earlier still at 8 and 7.
            case 36: // 团长
                weight = 9;
                break;
            case 35: // 营长
                weight = 14;
                break;
            case 34: // 连长
                weight = 15;
                break;
            case 33: // 排长
                weight = 16;
                break;
            case 32: // 工兵
                weight = 6;
                break;
            case 21:
                weight = 11;
                break;
            case 20:
                weight = 12;
                break;
            case 17:
                weight = 18;
                break;
            case 18:
                weight = 19;
                break;
            case 19:
                weight = 4;
                break;
            case 24:
                weight = 5;
                break;
            // The empty default keeps the 1000 set above.
            default:
                break;
        }
        return weight;
    }
}
