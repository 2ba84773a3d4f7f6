/*
 * Reacts to a choice in a feed entry's menu.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class MenuCallback implements OnListItemSelectListener {

	final RankFeedAdapter adapter;
	final RankEntry item;
	
	MenuCallback(RankFeedAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onSelect(int position) {
		// Positions 0 and 1 send the same publishRank request built from the entry's rawTime,
		// createCode and status. Position 2 opens the fish-giving dialog. Any other position does
		// nothing.
		switch (position) {
		case 0:
		case 1:
			new CycleRequest().publishRank(item.rawTime, item.createCode, 
					0L, 
					1, 
					item.createCode, 
					item.status, 
					0, 
					0);
			break;
		case 2:
			// An empty visitedCodes list gives a toast instead of a dialog.
			if (item.visitedCodes.size() < 1) {
				ToastUtil.toast("无可送鱼对象");
			} else {
				// The cast means the adapter's context has to be a CytanixActivity, or it throws a
				// ClassCastException.
				new PresentFishDialog((CytanixActivity) adapter.context, item.visitedCodes, item.rawTime, item.createCode, 0, 0).show();
			}
			break;
		}
	}
	
}
