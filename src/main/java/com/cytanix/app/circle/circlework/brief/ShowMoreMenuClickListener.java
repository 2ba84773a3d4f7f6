/*
 * Opens a BriefMenuWindow for one brief next to the tapped more icon. The window is stored on the
 * adapter, and its actions go to a MenuActionListener.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.cytanix.nemo.util.DeviceUtil;

class ShowMoreMenuClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	ShowMoreMenuClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// popupwindow  
		adapter.morePopup = new BriefMenuWindow(adapter.activity, item);
		adapter.morePopup.setBrief(item);
		adapter.morePopup.setCommentListener(new MenuActionListener(this));
		adapter.morePopup.setBrief(item);
		// The popup is anchored to the window's top-right corner. The x offset is the icon's width
		// plus 30dp from the right edge, and y is 8dp above the icon's top. For example, a
		// 40px-wide icon with 30dp at 60px gives an x offset of 100.
		int location[] = new int[2];
		v.getLocationInWindow(location);
		adapter.morePopup.setWidth(LayoutParams.WRAP_CONTENT);
		adapter.morePopup.setHeight(LayoutParams.WRAP_CONTENT);
		float width = v.getWidth() + DeviceUtil.dip2px(30.0F);
		float height = location[1] - DeviceUtil.dip2px(8.0F);
		adapter.morePopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int)width, (int)height);
		adapter.morePopup.update();
	}
	
}
