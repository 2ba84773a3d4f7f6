/*
 * Handles clicks for one share row and picks an action from the clicked view's id. A click on the
 * avatar or the name opens a friend detail. A click on the more icon asks the owner to build its
 * menu for its tide. A click on the show-more icon opens a MoreMenuPopup next to the view. A click
 * on any other id does nothing, because the switch has no default.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circletide.popup.MoreMenuPopup;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class ShareItemClickListener implements View.OnClickListener {
	
	final ShareItem owner;
	
	ShareItemClickListener(ShareItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cycle_tide_usericon_iv:
		case R.id.cycle_tide_username_tv:
			// The value passed as the code is owner.time.
			FriendHelper.openDetailByCode(owner.time);
			break;
		case R.id.cycle_more_iv:
			owner.buildMenu(owner.tide);
			break;
		case R.id.cycle_showmore_iv:
			MoreMenuPopup mPopup = new MoreMenuPopup(owner.context, owner.tide, owner.host);
			// getLocationInWindow fills index 0 with x and index 1 with y, in window pixels.
			int[] location = new int[2];
			view.getLocationInWindow(location);
			mPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
			mPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
			// With TOP|RIGHT gravity, x is counted in from the right edge. For example, with a
			// 40px view and 2x density, x is 40+60=100 and a window top of 500 gives y=500-16=484.
			mPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) (view.getWidth() + DeviceUtil.dip2px(30)), (int)(location[1]-DeviceUtil.dip2px(8)));
			mPopup.update();
			break;
		}
	}
}
