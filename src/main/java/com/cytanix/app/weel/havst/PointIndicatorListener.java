/*
 * Keeps the two page-indicator dots in step with the pager. On page 0 the first dot shows as
 * selected and the second as normal; on page 1 it is the reverse. Any other page leaves both dots
 * unchanged, and scroll callbacks do nothing.
 */
package com.cytanix.app.weel.havst;

import android.widget.ImageView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

import com.cytanix.heshan.jingwu.app.R;

class PointIndicatorListener implements OnPageChangeListener {
    final WeelHavstActivity activity;
    PointIndicatorListener(WeelHavstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // The dot views are looked up on every selection rather than kept in fields.
        switch (i) {
            case 0:
                ((ImageView) activity.findViewById(R.id.weel_havst_point_first)).setImageResource(R.drawable.ic_weel_point_selected);
                ((ImageView) activity.findViewById(R.id.weel_havst_point_second)).setImageResource(R.drawable.ic_weel_point_nor);
                break;
            case 1:
                ((ImageView) activity.findViewById(R.id.weel_havst_point_first)).setImageResource(R.drawable.ic_weel_point_nor);
                ((ImageView) activity.findViewById(R.id.weel_havst_point_second)).setImageResource(R.drawable.ic_weel_point_selected);
                break;
            default:
                break;
        }
    }
}
