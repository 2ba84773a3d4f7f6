/*
 * Toggles the visitor-entry view on the login screen whenever its broadcast arrives. The flag is
 * read fresh from settings on each receive, not from the intent, so the latest stored value always
 * wins.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Receives ACTION_VISITOR_SHOW (sent once the start screen knows whether this device may enter as
 * a visitor) and shows or hides the visitor entry by the stored "isShowVisitor" flag.
 */
class VisitorShowReceiver extends BroadcastReceiver {
	final LoginActivity activity;

	VisitorShowReceiver(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean show = SettingSPUtil.getBoolean("isShowVisitor");
		// GONE rather than INVISIBLE, so a hidden entry takes no layout space.
		activity.findViewById(R.id.login_visitorEnter_tv).setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
