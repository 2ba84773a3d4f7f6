/*
 * Finishes label loading on the pager's thread. The key's suffix picks the layout, then one
 * PageView is created per label and wrapped in a new ParentPageAdapter, and the current page is
 * selected, which starts that page's icon load.
 */
package com.cytanix.app.widgets.face.pageview;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

class ParentHandler extends Handler {
	
	private final ParentViewPager pager;
	
	ParentHandler(ParentViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1:
			String key = (String) msg.obj;
			// A key ending in default gets tabs and the bottom bar. A key ending in dictionary
			// gets tabs with the bottom bar hidden. Any other key builds no tabs, hides both bars
			// and the title, and gives the pager 35 px top and bottom margins.
			if(key.endsWith("default")) {
				pager.buildTabs(pager.labels, key);
				pager.bottomBar.setVisibility(View.VISIBLE);
				pager.titleBar.setVisibility(View.INVISIBLE);
			} else if(key.endsWith("dictionary")) {
				pager.buildTabs(pager.labels, key);
				pager.bottomBar.setVisibility(View.GONE);
				pager.titleBar.setVisibility(View.INVISIBLE);
			} else {
				// Only buildTabs resets currentIndex to 0, so this branch keeps whatever index was
				// current before.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0, 35, 0, 35);
				pager.viewPager.setLayoutParams(layoutParams);
				pager.bottomBar.setVisibility(View.GONE);
				pager.titleText.setVisibility(View.GONE);
				pager.titleBar.setVisibility(View.GONE);
			}
			int length = pager.labels.size();
			for(int i = 0; i < length; i++) {
				PageView pv = new PageView(pager.context, pager.iconSource, pager.labels.get(i));
				pager.pageViews.add(pv);
			}
			pager.pageAdapter = new ParentPageAdapter();
			pager.pageAdapter.setItems(pager.pageViews);
			pager.viewPager.setAdapter(pager.pageAdapter);	
			// selectPage calls ensureLoaded, so only the shown page loads its icons now. The other
			// pages load when they are selected.
			pager.selectPage(pager.currentIndex);
			break;
		default:
			break;
		}
	}
	
}
