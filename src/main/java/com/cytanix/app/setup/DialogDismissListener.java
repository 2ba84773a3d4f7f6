/*
 * Click handler that dismisses the dialog it was built with whenever the view it is attached to is
 * clicked, regardless of which view or click it receives.
 */
package com.cytanix.app.setup;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 
 *@Desc 点击时关闭对话框
 */
class DialogDismissListener implements View.OnClickListener {

	final SetupCommonActivity activity;
	final ConfigurableDialog dialog;

	DialogDismissListener(SetupCommonActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
