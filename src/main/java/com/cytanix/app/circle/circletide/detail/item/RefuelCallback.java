/*
 * Reports the result of the refuel request sent by BoatItem.refuel, with a toast for most states
 * and a dialog for 527. States 0, 527 and 557 also send a rank notice whose status has bit 2 ORed
 * into rowerCount, the bit BoatItem reads to disable the oil button.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RefuelCallback extends EngineCallback {

	final BoatItem outer;
	final BoatTide boat;

	RefuelCallback(BoatItem outer, BoatTide boat) {
		super();

		this.outer = outer;
		this.boat = boat;
	}

	@Override
	public void callbackProcess(int state, CytanixMap param) {
		if (state == 0) {
			ToastUtil.toast("加油成功");

			// Example: rowerCount 1 gives status 3, while rowerCount 2 stays 2.
			int rowerStatus = boat.rowerCount | 2;
			new CircleRankOperation().sendRankNotice(1, boat.mainCode, boat.accountCode, rowerStatus);
		} else if (state == 517) {
			ToastUtil.toast("商家数据错误");
		} else if(state == 527) {
			int rowerStatus = boat.rowerCount | 2;
			new CircleRankOperation().sendRankNotice(1, boat.mainCode, boat.accountCode, rowerStatus);

			String content = "好友今天已经感受到您的关心，请明天继续支持TA";

			ConfigurableDialog dialog = new ConfigurableDialog(outer.context, 0);
			dialog.setHint(content);
			if (!dialog.isShowing())
				dialog.show();
		} else if (state == 554) {
			ToastUtil.toast("当前时间不可点赞");
		} else if(state == 557) {
			int rowerStatus = boat.rowerCount | 2;
			new CircleRankOperation().sendRankNotice(1, boat.mainCode, boat.accountCode, rowerStatus);
			ToastUtil.toast("比赛已结束");
		} else {
			ToastUtil.toast("加油失败");
		}
	}

}
