/*
 * Engine callback for an upload that, when the error code is nonzero, shows a toast including that
 * number; success does nothing.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class UploadCallback extends EngineCallback {
	final LetterMainFragment fragment;

	UploadCallback(LetterMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode != 0) {
			ToastUtil.toast("上传失败：status = " + errorCode);
		}
	}

}
