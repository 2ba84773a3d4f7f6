/*
 * Turns the grab-boat reply into arguments for showConfirmDialog. The defaults mean failure: the
 * failure icon, a generic message, zero values and isLogin true. Status 0 switches to success and
 * reads Layout2 values, and each listed error status changes only the message.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class GrabBoatCallback extends EngineCallback {
	final EntityDetailActivity activity;

	GrabBoatCallback(EntityDetailActivity entityDetailActivity) {
		this.activity = entityDetailActivity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		long Extra1 = 0;
		int Extra2 = 0;
		long time = 0;
		String msg = "抢船失败";
		boolean isLogin = true;
		int iconId = R.drawable.ic_dragon_grap_boat_failure;
		if (statusWord == 0) {
			msg = "恭喜您成功抢到一艘船";
			iconId = R.drawable.ic_dragon_grap_boat_success;
			if (infoMap != null) {
				byte[] uData = infoMap.getByteArray(651);
				if (uData != null) {
					Layout2 layout = new Layout2();
					layout.setData(uData);
					// fieldD feeds Extra2 and widthA feeds Extra1, and showConfirmDialog receives
					// Extra2 before Extra1.
					Extra2 = layout.fieldD;
					Extra1 = layout.widthA;
					time = layout.timeT;
				}
			}
			// Set false for every status 0, even when the map or its data is missing, in which
			// case the three values stay 0.
			isLogin = false;
		} else if (statusWord == 527 || statusWord == 528) {
			msg = "已经在商家比赛中";
		} else if (statusWord == 101) {
			msg = "服务器加载数据失败";
		} else if (statusWord == 522) {

			msg = "啊哦~下手慢了~";
		} else if (statusWord == 557)
		{
			msg = "龙舟赛已结束";
		} else if (statusWord == 564)
		{
			msg = "22:00-23:59不能参加比赛";
		}else if (statusWord == 570) {
			msg = "新增记录失败";
		}
		// Every status, listed or not, ends in one showConfirmDialog call with the current account
		// code.
		activity.showConfirmDialog(Extra2, CytanixApp.getInstance().getAccountCode(), Extra1, time, msg, iconId, isLogin);

	}
}
