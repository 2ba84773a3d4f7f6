/*
 * Shows or hides a row's title TextView using the engine reply that
 * SwipeResultAdapter.loadSubtitle requests. With code 0 or 65637 and a response present, the
 * string at key 259 is used. A null or empty string hides the view; anything else is shown as its
 * text.
 */
package com.cytanix.app.swipe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ExtraTextCallback extends EngineCallback {

	final SwipeResultAdapter adapter;
	final TextView textView;
	
	ExtraTextCallback(SwipeResultAdapter adapter, TextView textView) {

		this.adapter = adapter;
		this.textView = textView;
	}

	@Override
	public void callbackProcess(int what, CytanixMap response) {
		String text = "";
		if (what == 0 ||
				what == 65637) {
			if (response != null) {
				text = response.getString(259);
			}
		}
		if (text == null) {
			text = "";
		}
		if (textView != null) {
			if (TextUtils.isEmpty(text)) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setVisibility(View.VISIBLE);
				textView.setText(text);
			}
		}
	}
}
