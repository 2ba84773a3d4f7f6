/*
 * Routes clicks on a result row's views, told apart by view id, to actions on that row's
 * SwipeResultData. getView creates one instance per bind and gives it the row's item and its
 * CodeUtil type.
 */
package com.cytanix.app.swipe.adapter;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.swipe.invite.InviteFishDialog;
import com.cytanix.app.swipe.result.SwipeResultData;
import com.cytanix.heshan.jingwu.app.R;

class ItemClickListener implements View.OnClickListener {

	private SwipeResultData result;
	private int type;
	final SwipeResultAdapter adapter;
	
	public ItemClickListener(SwipeResultAdapter adapter, SwipeResultData result, int type) {
		this.adapter = adapter;
		this.result = result;
		this.type = type;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_bottom_iv:
			// Type 0 rows open an InviteFishDialog seeded with the rounded distance from
			// getDistance; rows of any other type start a card draw.
			if (type == 0) {
				int distance = adapter.getDistance(result.latitude, result.longitude);
				InviteFishDialog dialog = new InviteFishDialog(adapter.activity);
				dialog.setIds(result.code, result.code, 0L);
				dialog.setFishCount(distance);
				dialog.show();
			} else {
				adapter.drawCard(result);
			}
			break;
		case R.id.topic_switch_iv:
			// The flag lives on the data item, so it survives view recycling. The refresh makes
			// getView redraw the open or closed icon.
			result.isTagOn = !result.isTagOn;
			adapter.notifyDataSetChanged();
			break;
		case R.id.head_iv:
		case R.id.name_tv:
			FriendHelper.openDetailByCode(result.code);
			break;
		case R.id.swipe_result_paper_view:
			// Only the first topic code is opened; with no topic codes the click does nothing.
			if (result.topicCodes.size() > 0) {
				MallUrls.openPaper(adapter.activity, result.code, result.topicCodes.get(0));
			}
			break;
		default:
			break;
		}
	}
}
