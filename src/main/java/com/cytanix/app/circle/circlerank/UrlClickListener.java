/*
 * On click, opens the stored URL in the app's web activity with the ChatUrlWebModel model, using
 * the adapter's context.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

/**
 * 打开外链
 *
 */
class UrlClickListener implements View.OnClickListener {

	final CycleAdapter adapter;
	final String url;
	
	UrlClickListener(CycleAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		CytanixWebActivity.launchWithModel(adapter.context2, ChatUrlWebModel.class, url, null);
	}

}
