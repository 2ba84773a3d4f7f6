/*
 * Turns the server's reply to a boat-grab request into the arguments for the activity's result
 * dialog. The status word picks the message. Only status 0 switches to the success icon and clears
 * the dismiss flag. On status 0, if a record is present under key 651, the award level, rubber
 * code and start time are read from a Layout2 parsed from it. Every other status leaves those
 * three at zero.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class BoatGrabCallback extends EngineCallback {
	
	final StockEntityActivity activity;

	BoatGrabCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap results) {
		// These zero defaults reach the dialog on any failure, and also on success when no record
		// came back.
		int awardLevel = 0;
		long rubberCode = 0;
		long startTime = 0;
		String message = "";
		// only a successful grab clears this flag
		boolean isDismis = true;
		// The failure icon is the default, so only the status 0 branch needs to replace it.
		int icon = R.drawable.ic_dragon_grap_boat_failure;
		switch(statusWord) {
			case 0:
				message = "恭喜您成功抢到一艘船";
				icon = R.drawable.ic_dragon_grap_boat_success;
				if (results != null) {
					byte[] record = results.getByteArray(651);
					if (record != null) {
						Layout2 recordLayout2 = new Layout2();
						recordLayout2.setData(record);
						awardLevel = recordLayout2.fieldD;
						rubberCode = recordLayout2.widthA;
						startTime = recordLayout2.timeT;
					}
				}
				isDismis = false;
				break;
			case 101:
				message = "服务器加载数据失败";
				break;
			case 522:
				message = "啊哦~下手慢了~";
				break;
			case 557:
				message = "龙舟赛已结束";
				break;
			case 570:
				message = "新增记录失败";
				break;
			case 564:
				message = "22:00-23:59不能参加比赛";
				break;
			case 527:
			case 528:
				message = "已经在商家比赛中";
				break;
			default:
				message = "抢船失败";
		}
		// Every branch ends here, so the dialog is always requested; the current app instance's
		// account code is passed with the parsed values.
		activity.showInputDialog(awardLevel, CytanixApp.getInstance().getAccountCode(), rubberCode, startTime, message, icon, isDismis);
	}

}
