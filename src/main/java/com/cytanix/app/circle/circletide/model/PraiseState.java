/*
 * Serializable pair of flags from which getIconRes picks the grab button drawable.
 */
package com.cytanix.app.circle.circletide.model;

import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;

public class PraiseState implements Serializable {

    private static final long serialVersionUID = -6605348717604998411L;

    /**
     * 是否可用
     */
    public boolean enable;
    /**
     * 可用时是否显示 fresh 图标，否则显示 salty 图标
     */
    public boolean fresh;

    public int getIconRes() {
        int iconRes = R.drawable.btn_cycle_tide_grab_salty;
        // enable is checked first, so a disabled state shows the unenable icon whatever fresh
        // holds; the salty default above is always overwritten.
        if (!enable) {
            iconRes = R.drawable.btn_cycle_tide_grab_unenable;
        } else {
            iconRes = fresh ? R.drawable.btn_cycle_tide_grab_fresh : R.drawable.btn_cycle_tide_grab_salty;
        }
        return iconRes;
    }
}
