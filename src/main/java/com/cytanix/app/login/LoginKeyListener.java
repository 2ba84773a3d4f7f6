package com.cytanix.app.login;

import android.view.KeyEvent;
import android.view.View;

class LoginKeyListener implements View.OnKeyListener {
	final LoginActivity activity;
	
	        LoginKeyListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			// One press sends a key down and a key up; only the down logs in.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				activity.hideSoftInput();
				activity.doLogin();
			}
			return true;
		}
		return false;
	}
}
