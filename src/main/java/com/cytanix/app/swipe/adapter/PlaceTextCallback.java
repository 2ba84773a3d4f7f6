/*
 * Handles the reply the same way as ExtraTextCallback, but for the type 0 title that
 * SwipeResultAdapter.loadPlaceText requests. The string at key 259 of a code 0 or 65637 reply is
 * shown in textView; a null or empty string hides the view.
 */
package com.cytanix.app.swipe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PlaceTextCallback extends EngineCallback {

	final SwipeResultAdapter adapter;
	final TextView textView;
	
	PlaceTextCallback(SwipeResultAdapter adapter, TextView textView) {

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
