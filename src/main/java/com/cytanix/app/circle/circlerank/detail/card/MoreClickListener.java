/*
 * Shows the action popup for an entry next to the footer's more button. The popup's actions are
 * routed through PopupActionListener back to the owning CycleDetailItem.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circlerank.comment.CycleActionPopup;
import com.cytanix.app.circle.circlerank.data.RankEntry;

class MoreClickListener implements View.OnClickListener {


	final CycleDetailItem owner;
	
	final RankEntry cycle;
	
	MoreClickListener(CycleDetailItem owner, RankEntry cycle) {
		this.owner = owner;
		
		this.cycle = cycle;
	}

	@Override
	public void onClick(View view) {
		CycleActionPopup popup = new CycleActionPopup(owner.context, cycle);

		popup.setItem(cycle);
		popup.setActionListener(new PopupActionListener(this));
		popup.setItem(cycle);
		int[] coor = new int[2];
		// The button's window coordinates place the popup vertically.
		view.getLocationInWindow(coor);

		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// With RIGHT gravity the x offset counts from the window's right edge, so the popup's
		// right side sits the button's width plus 30dp in from that edge, and its top sits 8dp
		// above the button's top. Example: a 60px button at density 3 gives x = 60 + 90 = 150px.
		popup.showAtLocation(view, (Gravity.RIGHT | Gravity.TOP),
				(int) (view.getWidth() + DeviceUtil.dip2px(30)), (int) (coor[1] - DeviceUtil.dip2px(8)));
		popup.update();
	}

}
