/*
 * Reacts to a click in the login history dialog. If the dialog holds any accounts, the first one
 * fills the last-phone field. Otherwise the screen falls back to login type 0 with the account
 * input shown and focused. Either way the dialog closes and the activity's reference to it is
 * cleared.
 */
package com.cytanix.app.login;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

class LoginHistoryClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	        LoginHistoryClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		List<String> loginHistoryList = activity.loginHistoryDialog.getAccounts();
		if (loginHistoryList != null && loginHistoryList.size() > 0) {
			// The first account is used whichever view was clicked.
			activity.mLastPhoneTv.setText(activity.loginHistoryDialog.getAccounts().get(0));
		} else {
			activity.mLoginType = 0;
			activity.mAccountLlyt.setVisibility(View.VISIBLE);
			activity.mAccountDivTv.setVisibility(View.VISIBLE);
			activity.mHeadIv.setImageResource(R.drawable.ic_login_cytanix);
			activity.mSwitchIv.setVisibility(View.GONE);
			activity.setLayout(activity.mLoginType);
			activity.setOtherValue(activity.mLoginType);
			// 把输入焦点切换到用户账号输入框
			activity.mAccountEt.requestFocus();
		}
		
		activity.loginHistoryDialog.dismiss();
		activity.loginHistoryDialog = null ;
	}
}
