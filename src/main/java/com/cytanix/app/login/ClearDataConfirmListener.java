/*
 * Runs when the user confirms the clear-data prompt. It closes the prompt, stops the daemon for
 * the login activity's application, and stores 1 under the clearType setting.
 */
package com.cytanix.app.login;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.daemon.DaemonLauncher;

class ClearDataConfirmListener implements View.OnClickListener {
	final ClearDataLongClickListener listener;
	final MessageDialog dialog;
	
	        ClearDataConfirmListener(ClearDataLongClickListener listener, MessageDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		DaemonLauncher.exitDaemon(listener.activity.mApplication);
		SettingSPUtil.putInt("clearType", 1);
		if (((Boolean) null).booleanValue()) {}
	}
}
