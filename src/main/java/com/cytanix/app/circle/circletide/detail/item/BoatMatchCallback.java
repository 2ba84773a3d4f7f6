/*
 * Handles the reply to the join check sent by BoatItem.enterMatch. On state 0 it leaves the
 * loading window up and chains into joinBoat. Every other state hides the window first, then opens
 * the boat screen (527), shows the join-limit dialog (555) or toasts a generic failure.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatMatchCallback extends EngineCallback {

	final BoatItem outer;
	final BoatTide boat;

	BoatMatchCallback(BoatItem outer, BoatTide boat) {
		super();

		this.outer = outer;
		this.boat = boat;
	}

	@Override
	public void callbackProcess(int state, CytanixMap param) {
		if (state == 0) {
			outer.joinBoat(boat);
		} else if (state == 527) {
			LoadingWindow.getInstance().hideLoading();
			DragonboatActivity.start(outer.context, null, boat.shipCode);
		} else if (state == 555) {
			LoadingWindow.getInstance().hideLoading();
			
			// Defaults to 5 when the reply has no map or its value at key 669 is 0; a value of 3
			// would make the hint show 3.
			int joinLimit = 5;
			if (param != null) {
				int _joinLimit = (int)param.getLong(669);
				if (_joinLimit != 0) joinLimit = _joinLimit;
			}
			
			ConfigurableDialog dialog = new ConfigurableDialog(outer.context, 0);
			dialog.setHint("您已达到最多参加" + joinLimit + "场比赛的上限");
			if (!dialog.isShowing()) dialog.show();
		} else {
			LoadingWindow.getInstance().hideLoading();
			ToastUtil.toast("操作失败");
		}
	}

	@Override
	public void callbackFinish() {
	}

}
