/*
 * Fills the product image requested by GiftDialog.loadWareImage. On result 0 or 65637 with a map,
 * it decodes the bytes under key 286 into a bitmap. Otherwise it shows the default icon together
 * with a toast.
 */
package com.cytanix.app.gift.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class WareImageCallback extends EngineCallback{

	final GiftDialog dialog;
	final ImageView image;
	
	WareImageCallback(GiftDialog dialog, ImageView image) {
		this.dialog = dialog;
		this.image = image;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap map) {
		if (result == 0 || result == 65637) {
			if (map != null) {
				ToastUtil.toast("\u6210\u529f");
				Bitmap wareBitmap = BitmapUtil.getBitmap(map.getByteArray(286));
				image.setImageBitmap(wareBitmap);
			} else {
				// A success code without a map still falls back to the default icon.
				ToastUtil.toast("resultMap\u4e3a\u7a7a");
				image.setImageResource(R.drawable.ic_default);
			}
		} else {
			// The result code is passed along with the failure message to the toast.
			ToastUtil.toast("\u5931\u8d25", result);
			image.setImageResource(R.drawable.ic_default);
		}
	}
	
}
