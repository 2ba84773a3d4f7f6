/*
 * Applies the login type chosen from a three-row list. It maps the row to a type and makes the
 * account views visible, sets the header image and hides the switch icon. It then closes the
 * dialog, refreshes the layout and values for the type, and focuses the account field.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.heshan.jingwu.app.R;

class LoginTypeItemListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;
	final MessageDialog dialog;
	
	           LoginTypeItemListener(LoginActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 1 maps to type 2 and row 2 to type 1, so row order differs from the type numbers.
		// Any other row keeps the current type, but the view refresh after the switch still runs.
		switch (position) {
		case 0:
			activity.mLoginType = 0;
			activity.mAccountLlyt.setVisibility(View.VISIBLE);
			activity.mAccountDivTv.setVisibility(View.VISIBLE);
			activity.mHeadIv.setImageResource(R.drawable.ic_login_cytanix);
			activity.mSwitchIv.setVisibility(View.GONE);
			break;
		case 1:
			activity.mLoginType = 2;
			activity.mAccountLlyt.setVisibility(View.VISIBLE);
			activity.mAccountDivTv.setVisibility(View.VISIBLE);
			activity.mHeadIv.setImageResource(R.drawable.ic_login_cytanix);
			activity.mSwitchIv.setVisibility(View.GONE);
			break;
		case 2:
			activity.mLoginType = 1;
			activity.mAccountLlyt.setVisibility(View.VISIBLE);
			activity.mAccountDivTv.setVisibility(View.VISIBLE);
			activity.mHeadIv.setImageResource(R.drawable.ic_login_cytanix);
			activity.mSwitchIv.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		dialog.dismiss();
		activity.setLayout(activity.mLoginType);
		activity.setOtherValue(activity.mLoginType);
		// 把输入焦点切换到用户账号输入框
		activity.mAccountEt.requestFocus();
	}
}
