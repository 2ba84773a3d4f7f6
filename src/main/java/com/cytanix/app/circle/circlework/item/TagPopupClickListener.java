/*
 * Shows the more-actions popup for the RankEntry tagged on the clicked view, with the owning
 * layout as the popup listener; any other kind of tag is ignored.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.CycleMorePopup;

class TagPopupClickListener implements OnClickListener{

	final CircleWorkBaseLayout layout;

	TagPopupClickListener(CircleWorkBaseLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof RankEntry) {
			RankEntry rank = (RankEntry) obj;
			CycleMorePopup morePopup = new CycleMorePopup(layout.mActivity, (RankEntry) obj);
			morePopup.setPopupListener(layout);
			morePopup.setCycle(rank);
			
			int[] location = new int[2];
			v.getLocationInWindow(location);
			morePopup.setWidth(LayoutParams.WRAP_CONTENT);
			morePopup.setHeight(LayoutParams.WRAP_CONTENT);
			// The popup is anchored at the top-right of the window. Because Gravity.RIGHT is set,
			// x counts in from the right edge by the view width plus 30dp, and y is the view's top
			// in the window minus 8dp.
			morePopup.showAtLocation(v, Gravity.RIGHT|Gravity.TOP, (int)(v.getWidth()+DeviceUtil.dip2px(30)),
						(int)(location[1]-DeviceUtil.dip2px(8)));
			morePopup.update();
		}
	}

}
