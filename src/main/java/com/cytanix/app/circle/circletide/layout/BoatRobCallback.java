/*
 * Handles the server's reply to a request made for one BoatTide. A zero code goes on to the
 * layout's doRobMember. Any other code hides the loading window and then does one of three things:
 * it opens DragonboatActivity for the item's ship code, shows a dialog naming the cap on matches,
 * or shows a failure toast.
 */
package com.cytanix.app.circle.circletide.layout;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatRobCallback extends EngineCallback {
	
	final BoatShareLayout layout;
	final BoatTide item;
	
	BoatRobCallback(BoatShareLayout layout, BoatTide item) {
		this.layout = layout;
		this.item = item;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap extra) {
		// Only the non-zero branches hide the loading window here; on success it stays up while
		// doRobMember runs.
		if (errorCode == 0) {
			layout.doRobMember(item);
		} else if (errorCode == 527) {
			LoadingWindow.getInstance().hideLoading();

			DragonboatActivity.start(layout.mContext, null, item.shipCode);
		} else if (errorCode == 555) {
			LoadingWindow.getInstance().hideLoading();

			// falls back to 5 when the server gives no limit
			int temp = 5;
			if (extra != null) {
				// The long is cast to int, so an extra value of 3 makes the dialog name a cap of 3
				// matches.
				temp = (int) extra.getLong(669);
				if (temp == 0) {
					temp = 5;
				}
			}
			
			ConfigurableDialog configurableDialog = new ConfigurableDialog(layout.mContext, 0);
			configurableDialog.setHint("您已达到最多参加" + temp + "场比赛的上限");
			if (!configurableDialog.isShowing()) {
				configurableDialog.show();
			}
		} else {
			LoadingWindow.getInstance().hideLoading();
			ToastUtil.toast("操作失败");
		}
	}
	
	@Override
	public void callbackFinish() {
	}
	
}
