/*
 * Handles the server's reply to a refuel request on a boat share item and picks a toast, a rank
 * notice or a dialog for each result code. Codes 0, 527 and 557 each send the same rank notice,
 * built from the boat data, before their own feedback.
 */
package com.cytanix.app.circle.circletide.layout;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatFuelCallback extends EngineCallback {
	
	final BoatShareLayout layout;
	final BoatTide data;

	BoatFuelCallback(BoatShareLayout layout, BoatTide data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void callbackProcess(int code, CytanixMap mapResponded) {
		if (code == 0) {
			ToastUtil.toast("\u52a0\u6cb9\u6210\u529f");
			
			// OR-ing with 2 sets that bit in the rower count instead of adding to it: a count of 4
			// gives 6, while a count of 6 stays 6.
			int num = 2 | data.rowerCount;
			new CircleRankOperation().sendRankNotice(1, data.mainCode, data.accountCode, num);
		} else if (code == 517) {
			ToastUtil.toast("\u5546\u5bb6\u6570\u636e\u9519\u8bef");
		} else if (code == 527) {
			int num = 2 | data.rowerCount;
			new CircleRankOperation().sendRankNotice(1, data.mainCode, data.accountCode, num);
			
			// Code 527 reports through a dialog built on the layout's context, where the other
			// codes use toasts.
			ConfigurableDialog dialog = new ConfigurableDialog(layout.mContext, 0);
			dialog.setHint("\u597d\u53cb\u4eca\u5929\u5df2\u7ecf\u611f\u53d7\u5230\u60a8\u7684\u5173\u5fc3\uff0c\u8bf7\u660e\u5929\u7ee7\u7eed\u652f\u6301TA");
			if (!dialog.isShowing()) {
				dialog.show();
			}
		} else if (code == 554) {
			ToastUtil.toast("\u5f53\u524d\u65f6\u95f4\u4e0d\u53ef\u70b9\u8d5e");
		} else if (code == 557) {
			int num = 2 | data.rowerCount;
			new CircleRankOperation().sendRankNotice(1, data.mainCode, data.accountCode, num);
			ToastUtil.toast("\u6bd4\u8d5b\u5df2\u7ed3\u675f");
		} else {
			ToastUtil.toast("\u52a0\u6cb9\u5931\u8d25");
		}
	}

}
