/*
 * When a field gains focus, cancels the registration screen's current phone-tip toast if one
 * exists; losing focus does nothing.
 */
package com.cytanix.app.login;

import android.view.View;

/**
 * 获得焦点时取消手机号提示
 *
 */
class CancelToastFocusListener implements View.OnFocusChangeListener{

	final RegisterActivity activity;
	CancelToastFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus && activity.currentToast != null){
			activity.currentToast.cancel();
		}
	}

}
