/*
 * Serializable boat state whose getIconRes turns a zero-based level and an enable flag into one of
 * twelve level icons, each in an enabled and an unenable form.
 */
package com.cytanix.app.circle.circletide.model;

import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;

public class TideAction implements Serializable {

    private static final long serialVersionUID = -4529210477312722796L;

    /**
     * 船只等级，从 0 开始，对应 1-12 级图标
     */
    public int level;
    /**
     * 是否可用
     */
    public boolean enable;

    public int getIconRes() {
        // This level 1 start value is always replaced, since every branch, default included,
        // assigns iconRes.
        int iconRes = R.drawable.ic_cycle_tide_boat_level_1;
        // Levels 0 to 10 map to icon numbers one higher; for example, level 4 gives
        // ic_cycle_tide_boat_level_5, or level_5_unenable when enable is false.
        switch (level) {
            case 0:
                // Inside each case, enable only selects between the normal drawable and the
                // _unenable drawable of the same level.
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_1 : R.drawable.ic_cycle_tide_boat_level_1_unenable;
                break;
            case 1:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_2 : R.drawable.ic_cycle_tide_boat_level_2_unenable;
                break;
            case 2:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_3 : R.drawable.ic_cycle_tide_boat_level_3_unenable;
                break;
            case 3:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_4 : R.drawable.ic_cycle_tide_boat_level_4_unenable;
                break;
            case 4:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_5 : R.drawable.ic_cycle_tide_boat_level_5_unenable;
                break;
            case 5:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_6 : R.drawable.ic_cycle_tide_boat_level_6_unenable;
                break;
            case 6:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_7 : R.drawable.ic_cycle_tide_boat_level_7_unenable;
                break;
            case 7:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_8 : R.drawable.ic_cycle_tide_boat_level_8_unenable;
                break;
            case 8:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_9 : R.drawable.ic_cycle_tide_boat_level_9_unenable;
                break;
            case 9:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_10 : R.drawable.ic_cycle_tide_boat_level_10_unenable;
                break;
            case 10:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_11 : R.drawable.ic_cycle_tide_boat_level_11_unenable;
                break;

            // The default catches level 11 and every value outside 0 to 10, including negatives
            // such as -1 and large values such as 50. All of them show the level 12 icon, and no
            // int makes the method fail.
            default:
                iconRes = enable ? R.drawable.ic_cycle_tide_boat_level_12 : R.drawable.ic_cycle_tide_boat_level_12_unenable;
                break;
        }
        return iconRes;
    }
}
