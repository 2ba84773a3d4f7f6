/*
 * Click handler for icon tabs. The view id, taken from the drawable, sends the store tab to
 * onLabelClick and the settings tab to onLabelLongClick, each with the current key. Any other tab
 * maps its index to a page, minus one in mode 0, and selects that page unless it is already
 * current.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class TabClickListener implements android.view.View.OnClickListener {
	
	final ParentViewPager pager;
	final int tabIndex;
	
	TabClickListener(ParentViewPager pager, int tabIndex) {
		this.pager = pager;
		this.tabIndex = tabIndex;
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.drawable.ic_chat_face_setting:
			pager.iconSource.onLabelLongClick(view, pager.key);
			break;
		case R.drawable.ic_chat_face_store:
			pager.iconSource.onLabelClick(view, pager.key);
			break;
		default:
			if(pager.mode == 0) {
				if(pager.currentIndex != tabIndex - 1) {
					pager.currentIndex = tabIndex - 1;
					pager.selectPage(pager.currentIndex);
				}
			} else {
				if(pager.currentIndex != tabIndex) {
					pager.currentIndex = tabIndex;
					pager.selectPage(pager.currentIndex);
				}
			}
			break;
		}
	}
}
