/*
 * Keeps the call-detail photo indicator dots in step with the pager. When a page is selected, the
 * dot at that index gets the selected drawable and every other dot gets the normal one. Scroll
 * events are ignored.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

import com.cytanix.heshan.jingwu.app.R;

class OnPageIndicatorListener implements OnPageChangeListener {
    final SwipeCallDetailActivity activity;

    OnPageIndicatorListener(SwipeCallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // A page index past the end of the dot array leaves every dot normal.
        for (int i = 0; i < activity.photoPoints.length; i++) {
            if (arg0 == i) {
                activity.photoPoints[i].setImageResource(R.drawable.ic_indicate_select);
            } else {
                activity.photoPoints[i].setImageResource(R.drawable.ic_indicate_nor);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
