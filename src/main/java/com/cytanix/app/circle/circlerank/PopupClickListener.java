/*
 * Builds and shows an action popup for one feed entry next to the clicked view. The comment button
 * in that popup is routed through CommentPopupListener.
 */
package com.cytanix.app.circle.circlerank;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circlerank.comment.CycleActionPopup;
import com.cytanix.app.circle.circlerank.data.RankEntry;

class PopupClickListener implements View.OnClickListener {

	final RankFeedAdapter adapter;
	final RankEntry item;
	
	PopupClickListener(RankFeedAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// Stores a fresh popup on the adapter, replacing any earlier one held there.
		adapter.popupWindow = new CycleActionPopup(adapter.context, item);
		adapter.popupWindow.setItem(item);
		adapter.popupWindow.setActionListener(new CommentPopupListener(this));
		adapter.popupWindow.setItem(item);
		
		int[] location = new int[2];
		v.getLocationInWindow(location);
		adapter.popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		adapter.popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// With RIGHT gravity the x offset is measured from the window's right edge. For example, a
		// 100px-wide view with dip2px(30f) returning 60 gives 160.
		int xPos = (int) (v.getWidth() + DeviceUtil.dip2px(30f));
		// Puts the popup a little above the clicked view's top in the window.
		int yPos = (int) (location[1] - DeviceUtil.dip2px(8f));
		adapter.popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, xPos, yPos);
		adapter.popupWindow.update();
	}
	
}
