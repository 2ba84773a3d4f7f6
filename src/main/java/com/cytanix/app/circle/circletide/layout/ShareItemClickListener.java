/*
 * Handles taps on a share row's controls by view id. One control toggles the comment actions
 * panel, two others open the layout's dialog or a MoreMenuPopup, and a fourth opens the detail
 * screen. The expanded state lives in the item's pinned flag, and the views to change come from
 * the holder given at construction.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circletide.detail.CycleTideDetailActivity;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.popup.MoreMenuPopup;
import com.cytanix.heshan.jingwu.app.R;

class ShareItemClickListener implements android.view.View.OnClickListener {

	final BaseShareLayout layout;
	private TideContent item;
	private ExtendedShareHolder holder;

	public ShareItemClickListener(BaseShareLayout layout, ExtendedShareHolder holder, TideContent item) {
		this.layout = layout;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_tide_share_item_comment_count_view: // 评论列表更多按钮
			// The flag flips on every tap, so the branch below reads the new state; the layout
			// fills the panel only when the panel opens.
			item.pinned = !item.pinned;

			if (item.pinned) {
				holder.actionsView.setVisibility(View.VISIBLE);
				holder.expandIcon.setImageResource(R.drawable.ic_cycle_expand_close);
				
				layout.showActionsView(holder, item);
			} else {
				holder.expandIcon.setImageResource(R.drawable.ic_cycle_expand_open);
				holder.actionsView.setVisibility(View.GONE);
			}

			break;
		case R.id.cycle_more_iv: // more

			layout.initDialog(item);

			break;
		case R.id.cycle_showmore_iv:
			MoreMenuPopup moreMenu = new MoreMenuPopup(layout.mContext, item, layout.mCommentAction);

			int[] location = new int[2];
			v.getLocationInWindow(location);

			moreMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			moreMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

			// With TOP|RIGHT gravity the x offset counts in from the right edge. For a 40px-wide
			// view at 2x density, x is 40+60=100; a view top of 500 gives y 500-16=484.
			moreMenu.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (v.getWidth() + DeviceUtil.dip2px(30)),
					(int) (location[1] - DeviceUtil.dip2px(8)));
			moreMenu.update();
			break;
		case R.id.cycle_tide_share_more_detail_tv: // more_detail
			// Taps on rows of any other block type do nothing.
			if (item.blockType == 4096 || item.blockType == 16) {
				CycleTideDetailActivity.startWithData(layout.mContext, item);
			}
			break;
		default:
			break;
		}
	}

}
