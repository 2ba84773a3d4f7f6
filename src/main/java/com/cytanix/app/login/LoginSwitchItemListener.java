/*
 * Offers the two login types other than the current one. From type 0, row 0 picks 2 and any other
 * row picks 1. From 2 or 1, row 0 picks 0 and any other row picks the remaining type. Afterwards
 * the layout and values are refreshed for the new type and focus moves to the account field.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

class LoginSwitchItemListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;
	final MessageDialog dialog;
	
	           LoginSwitchItemListener(LoginActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if (activity.mLoginType == 0) {
			if(position==0){
				activity.mLoginType = 2;
			}else{
				activity.mLoginType = 1;
			}
		} else if (activity.mLoginType == 2) {
			if(position==0){
				activity.mLoginType = 0;
			}else{
				activity.mLoginType = 1;
			}
		} else if (activity.mLoginType == 1) {
			if(position==0){
				activity.mLoginType = 0;
			}else{
				activity.mLoginType = 2;
			}
		}
		dialog.dismiss();
		activity.setLayout(activity.mLoginType);
		activity.setOtherValue(activity.mLoginType);
		//把输入焦点切换到用户账号输入框
		activity.mAccountEt.requestFocus();
	}
}
