/*
 * Dispatches taps in a tide row by view id. The grab button requests the tide list and reports
 * through a TideGrabCallback; four views open the detail screen; the paper view opens the mall
 * paper for the item.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.detail.CycleTideDetailActivity;
import com.cytanix.app.circle.circletide.model2.TideShare;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

class TideActionClickListener implements View.OnClickListener {

	final TideLayout layout;
	TideShare item;

	public TideActionClickListener(TideLayout layout, TideShare item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_tide_tide_grap_iv:// 点击抢鱼
			// The callback gets this listener and the tapped view, so its popup reads the item
			// from here and anchors to the button.
			new TideOperation().requestTideList(item.mainCode, new TideGrabCallback(this, v));
			break;
		case R.id.cycle_tide_tide_tools_fish_detail_view:
		case R.id.cycle_tide_tide_tools_fish_more_tv:
		case R.id.cycle_tide_tide_total_view:
		case R.id.cycle_tide_item_tools_view:
			// 动态详细页
			CycleTideDetailActivity.startWithData(layout.mContext, item);
			break;
		case R.id.cycle_tide_tide_paper_view:
			MallUrls.openPaper(layout.mContext, item.mainCode, item.tideId);
			break;
		default:
			break;
		}
	}

}
