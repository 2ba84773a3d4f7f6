/*
 * Shows or hides an owner's friend tag from a lookup result.
 */
package com.cytanix.app.gift;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Shows the friend tag beside an owner only when the owner is a friend (key 679 not 0).
 */
class TagImageCallback extends EngineCallback {

	final GiftBaseActivity activity;
	final ImageView icon;

	TagImageCallback(GiftBaseActivity activity, ImageView icon) {
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if ((code == 0 || code == 65637) && result != null) {
			// On failure or a null result, the icon's visibility stays as it was.
			icon.setVisibility(result.getLong(679) == 0 ? View.GONE : View.VISIBLE);
		}
	}

}
