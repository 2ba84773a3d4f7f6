/*
 * Click handler that switches the given pager to its first page (index 0).
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabZeroClickListener implements View.OnClickListener {

	final FishDictionaryPanel host;
	final ViewPager pager;
	
	TabZeroClickListener(FishDictionaryPanel panel, ViewPager viewPager) {
		host = panel;
		pager = viewPager;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(0);
	}
}
