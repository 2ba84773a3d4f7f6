/*
 * Handles the reply to the member request sent by BoatItem.joinBoat. It first hides the loading
 * window that enterMatch opened, then turns the state into one outcome: a toast for success and
 * most failures, the boat screen for 527 and 528, or a dialog for 566. For 566 and 557 it also
 * sends a rank notice with bit 1 ORed into rowerCount, the bit BoatItem reads to disable the game
 * button.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatJoinCallback extends EngineCallback {

	final BoatItem outer;
	final BoatTide boat;

	BoatJoinCallback(BoatItem outer, BoatTide boat) {
		super();

		this.outer = outer;
		this.boat = boat;
	}

	@Override
	public void callbackProcess(int state, CytanixMap param) {
		LoadingWindow.getInstance().hideLoading();
		
		// This stays empty only on the 527/528 and 566 paths, and both of them return before the
		// toast.
		String content = "";
		if (state == 0) {
			content = "登船成功，快划起你的小桨";
		} else if (state == 527 || state == 528) {
			// Opens the boat screen and returns, so no empty toast follows.
			DragonboatActivity.start(outer.context, null, boat.shipCode);
			return;
		} else {
			if (state == 101) {
				content = "服务器加载数据失败";
			} else if(state == 517) {
				content = "船手数据错误";
			} else if(state == 522) {
				content = "无此船手";
			} else if (state == 564) {
				content = "22:00-23:59不能参加比赛";
			} else if (state == 566) {
				// Example: rowerCount 2 becomes 3, so the notice carries both bits set.
				int rowerStatus = boat.rowerCount | 1;
				new CircleRankOperation().sendRankNotice(1, boat.mainCode, boat.accountCode, rowerStatus);
				
				ConfigurableDialog dialog = new ConfigurableDialog(outer.context, 0);
				dialog.setHint("糟糕！龙舟队员已招募满，等下次机会吧");
				if (!dialog.isShowing()) dialog.show();
				// Returns so that the toast below, with its empty content, is skipped.
				return;
			} else if (state == 557) {
				int rowerStatus = boat.rowerCount | 1;
				new CircleRankOperation().sendRankNotice(1, boat.mainCode, boat.accountCode, rowerStatus);
				content = "龙舟赛已结束";
			} else if(state == 570) {
				content = "新增记录失败";
			} else {
				content = "加入船队失败";
			}
		}
		
		ToastUtil.toast(content);
	}

	@Override
	public void callbackFinish() {
	}

}
