/*
 * Confirms logout from the dialog: it dismisses the dialog, then submits a LOGOUT instruction
 * whose LogoutCallback resets the account and ends the process.
 */
package com.cytanix.app;

import android.view.View;

import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class LogoutClickListener implements View.OnClickListener {

	final MainSimpleActivity activity;
	final ConfigurableDialog dialog;

	LogoutClickListener(MainSimpleActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// 退出登录
		CytanixMap args = new CytanixMap();
		// Key 660 records connectivity as a long: 0 when connected, 1 when not.
		if (NetUtil.isNetConnected()) {
			args.put(660, 0L);
		} else {
			args.put(660, 1L);
		}
		CytanixApp.getEngineLoader().submit(3, "正在退出登录", InsGeneral.LOGOUT, args, new LogoutCallback(this));
	}

}
