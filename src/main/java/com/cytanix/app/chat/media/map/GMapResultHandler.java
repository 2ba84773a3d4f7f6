/*
 * Applies location messages to the web-map fragment, chosen by msg.arg1. Cases 1 to 3 mark the
 * location prepared, show msg.obj as a String in the address label and pass arg1 to the map
 * callback as the view id. Case 1 also sends coordinates and title.
 */
package com.cytanix.app.chat.media.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.cytanix.heshan.jingwu.app.R;

class GMapResultHandler extends Handler {
	
	final ChatGMapFragment fragment;

	GMapResultHandler(ChatGMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String address;
		switch (msg.arg1) {
		case 1:
			Activity activity = fragment.getActivity();
			// Adds the arrow overlay, sized to the web view, only while the flag is set; clearing
			// it keeps later results from stacking more overlays.
			if (activity != null && fragment.initialized) {
				LocationArrowView arrowView = new LocationArrowView(activity, R.drawable.location_arrows);
				activity.getWindow().addContentView(arrowView, 
					new WindowManager.LayoutParams(fragment.webView.getWidth(), fragment.webView.getHeight()));
				fragment.initialized = false;
			}
			fragment.onLocationPrepared();
			address = (String) msg.obj;
			// Keeps the text before the first space: "Foo Bar" becomes "Foo"; text without a
			// space, or starting with one, stays whole.
			int index = address.indexOf(" ");
			if (index > 0) {
				address = address.substring(0, index);
			}
			fragment.addressView.setText(address);
			fragment.addressView.setVisibility(View.VISIBLE);
			fragment.mapCallback.setViewId(msg.arg1);
			fragment.mapCallback.setLatLng(fragment.latitude, fragment.longitude);
			fragment.mapCallback.setTitle(address);
			fragment.mapCallback.setTitleId(2);
			break;
		case 2:
			fragment.onLocationPrepared();
			fragment.addressView.setText((String) msg.obj);
			fragment.addressView.setVisibility(View.VISIBLE);
			fragment.mapCallback.setViewId(msg.arg1);
			break;
		case 3:
			fragment.onLocationPrepared();
			fragment.addressView.setText((String) msg.obj);
			fragment.addressView.setVisibility(View.VISIBLE);
			fragment.mapCallback.setViewId(msg.arg1);
			break;
		}
	}
	
}
