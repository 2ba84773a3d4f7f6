/*
 * Keeps the three page headers in step with the pager. When a page is selected, it turns that
 * page's label blue (0xFF16A8EF) and the other two grey (0xFF333333), and shows only that page's
 * indicator. This matches the styling in GuestMainActivity.onClick, so the two must be changed
 * together. Positions outside 0 to 2 leave the headers unchanged, and scroll events are ignored.
 */
package com.cytanix.app.guest;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class TabPageChangeListener implements OnPageChangeListener {
	
	final GuestMainActivity activity;
	
	TabPageChangeListener(GuestMainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onPageSelected(int position) {
        // This also runs when setCurrentItem moves to a different page from a header tap or a shop
        // change, so the styling set there is applied again.
        switch (position) {
            case 0:
                activity.visitor1Text.setTextColor(0xFF16A8EF);
                activity.visitor2Text.setTextColor(0xFF333333);
                activity.visitor3Text.setTextColor(0xFF333333);
                activity.visitor1Indicator.setVisibility(View.VISIBLE);
                activity.visitor2Indicator.setVisibility(View.GONE);
                activity.visitor3Indicator.setVisibility(View.GONE);
                break;
            case 1:
                activity.visitor1Text.setTextColor(0xFF333333);
                activity.visitor2Text.setTextColor(0xFF16A8EF);
                activity.visitor3Text.setTextColor(0xFF333333);
                activity.visitor1Indicator.setVisibility(View.GONE);
                activity.visitor2Indicator.setVisibility(View.VISIBLE);
                activity.visitor3Indicator.setVisibility(View.GONE);
                break;
            case 2:
                activity.visitor1Text.setTextColor(0xFF333333);
                activity.visitor2Text.setTextColor(0xFF333333);
                activity.visitor3Text.setTextColor(0xFF16A8EF);
                activity.visitor1Indicator.setVisibility(View.GONE);
                activity.visitor2Indicator.setVisibility(View.GONE);
                activity.visitor3Indicator.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
}
