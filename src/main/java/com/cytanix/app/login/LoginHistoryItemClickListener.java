/*
 * On a tap in the account-history dialog, copies the chosen account into the phone field and
 * updates the head icon for that position. It then dismisses the dialog and clears the activity's
 * reference to it.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

/**
 * 账号列表选项点击时 监听器
 *
 */
class LoginHistoryItemClickListener implements AdapterView.OnItemClickListener{
	
	final LoginActivity activity;
	LoginHistoryItemClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the accounts entry at this position to be a CharSequence.
		activity.mLastPhoneTv.setText((CharSequence) activity.loginHistoryDialog.getAccounts().get(position));
		activity.setHeadIcon(position);
		activity.loginHistoryDialog.dismiss();
		activity.loginHistoryDialog = null;
	}

}
