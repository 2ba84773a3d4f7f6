/*
 * Applies an area choice from SelectAreaCodeDialog to the forgot-password screen. Row 3 shows only
 * its name and sets accountType to 1; any other row shows "name(code)" and sets 0. The layout is
 * then updated for that mode, the area code is stored, and the popup closes.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

class ForgetPwdItemClickListener implements AdapterView.OnItemClickListener {

	final LoginForgetPwdActivity activity;
	final SelectAreaCodeDialog popup;
	
	ForgetPwdItemClickListener(LoginForgetPwdActivity activity, SelectAreaCodeDialog popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 3) {
			activity.areaTv.setText(popup.getName(position));
			activity.accountType = 1;
		} else {
			activity.areaTv.setText(popup.getName(position) + "(" + popup.getCode(position) + ")");
			activity.accountType = 0;
		}
		activity.updateLayoutForMode();
		// This runs after updateLayoutForMode, so during that call areaCode still holds the
		// previous choice.
		activity.areaCode = popup.getCode(position);
		popup.dismiss();
	}

}
