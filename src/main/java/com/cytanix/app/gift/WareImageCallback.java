/*
 * Decodes the ware's picture bytes into a bitmap and shows it, keeping the bitmap on the fragment.
 */
package com.cytanix.app.gift;

import android.widget.ImageView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Shows the ware's picture on the detail page; no picture leaves the default image.
 */
class WareImageCallback extends EngineCallback {

	final GiftDetailFragment fragment;
	final ImageView image;

	WareImageCallback(GiftDetailFragment fragment, ImageView image) {
		this.fragment = fragment;
		this.image = image;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if ((code == 0 || code == 65637) && result != null && result.getByteArray(286) != null) {
			// The bitmap is stored on the fragment as well as being set on the view.
			fragment.bitmap = BitmapUtil.getBitmap(result.getByteArray(286));
			image.setImageBitmap(fragment.bitmap);
		} else {
			// A failing code, a null result or a missing key 286 all fall back to the default
			// image.
			image.setImageResource(R.drawable.ic_default);
		}
	}

}
