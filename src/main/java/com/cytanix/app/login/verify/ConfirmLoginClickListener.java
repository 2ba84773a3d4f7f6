/*
 * Button handler for the lockout dialog that AccountProtectCallback raises on code 83. It
 * dismisses the dialog, opens LoginActivity and finishes the verification screen, reaching that
 * activity through the callback's field.
 */
package com.cytanix.app.login.verify;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.login.LoginActivity;
import com.cytanix.app.login.MessageDialog;

final class ConfirmLoginClickListener implements View.OnClickListener {
	
	final AccountProtectCallback callback;
	final MessageDialog dialog;
	
	ConfirmLoginClickListener(AccountProtectCallback callback,
			MessageDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		Intent intent = new Intent(callback.activity, LoginActivity.class);
		callback.activity.startActivity(intent);
		callback.activity.finish();
	}
	
}
