/*
 * Handles a list menu choice for one rank entry: positions 0 and 1 send the same publishRank
 * request from the entry fields, position 2 opens the fish-present dialog on the entry's visited
 * codes, and other positions do nothing.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class FishSendListener implements OnListItemSelectListener{
	
	final UserItem host;
	final RankEntry item;

	FishSendListener(UserItem host, RankEntry item) {
		this.host = host;
		this.item = item;
	}

	@Override
	public void onSelect(int position) {
		switch (position) {
		case 0:
		case 1:
			CycleRequest request = new CycleRequest();
			request.publishRank(item.rawTime, item.createCode, 0L, 1
					, item.createCode , item.status, 0, 0);
			break;
		case 2: //送鱼
			// An empty list gives a toast instead of the dialog; host.context must be a
			// CytanixActivity for the cast below.
			if (item.visitedCodes.size() < 1) {
				ToastUtil.toast("无可送鱼对象");
			} else {
				new PresentFishDialog((CytanixActivity) host.context, item.visitedCodes, item.rawTime,
						item.createCode, 0, 0).show();
			}
			break;
		}
	}

}
