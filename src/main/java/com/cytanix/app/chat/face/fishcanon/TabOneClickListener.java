/*
 * Click handler that switches the given pager to its second page (index 1).
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabOneClickListener implements View.OnClickListener {

	final FishDictionaryPanel host;
	final ViewPager pager;
	
	TabOneClickListener(FishDictionaryPanel panel, ViewPager viewPager) {
		host = panel;
		pager = viewPager;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(1);
	}
}
