/*
 * Reacts to an engine reply by building an error dialog for any nonzero result code, picking its
 * hint text by code and wiring its OK button to close the activity.
 */
package com.cytanix.app.cupboard.game;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ExpiredErrorCallback extends EngineCallback {
	final CupboardStealMainActivity	activity;

	ExpiredErrorCallback(CupboardStealMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		// A zero code means success and does nothing here; codes 542 and 543 share one message,
		// and every other nonzero code gets the fallback text.
		if (resultCode != 0) {
			final ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			switch (resultCode) {
			case 518:
				dialog.setHint("游戏已过期");
				break;
			case 542:
			case 543:
				dialog.setHint("鱼数不足");
				break;
			case 522:
				dialog.setHint("找不到协会");
				break;
			default:
				dialog.setHint("游戏已过期或已偷过");
				break;
			}
			dialog.setOkClickListener(new ErrorDialogOkListener(this, dialog));
		}
	}
}
