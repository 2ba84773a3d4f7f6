/*
 * Handles the engine's reply to an avatar upload: on result code 0 it toasts success and stores
 * the uploaded bitmap in the shared info loader's bitmap cache under the account's key; otherwise
 * it toasts the failure with its code.
 */
package com.cytanix.app.setup.personal;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class AvatarSaveCallback extends EngineCallback {

	final SetupPersonActivity activity;
	final Bitmap bitmap;
	
	AvatarSaveCallback(SetupPersonActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.activity.toast("设置头像成功");
			
			// 更新缓存中的头像
			InfoLoader loader = CytanixApp.getInfoLoader();
			loader.putBitmap(loader.getBitmapKey(this.activity.accountCode), this.bitmap);
		} else {
			this.activity.toast("设置头像失败", resultCode);
		}
	}

}
