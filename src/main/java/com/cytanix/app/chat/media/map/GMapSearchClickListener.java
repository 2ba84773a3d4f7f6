package com.cytanix.app.chat.media.map;

import android.view.View;

/**
 * Asks the page in the WebView to run its searchAddr() script function.
 */
class GMapSearchClickListener implements View.OnClickListener {
	
	final ChatGMapFragment fragment;
	
	GMapSearchClickListener(ChatGMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.webView.loadUrl("javascript:searchAddr()");
	}
}
