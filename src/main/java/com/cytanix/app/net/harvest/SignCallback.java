/*
 * Handles the signature reply: on 0 or 65637 it passes the string to setSign with the root view
 * captured at request time; other statuses show a failure toast with the code.
 */
package com.cytanix.app.net.harvest;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	final View view;
	
	SignCallback(FishNetHarvestPersonFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0 || statusCode == 65637) {
			if (dataMap != null) {
				fragment.setSign(view, dataMap.getString(259));
			}
		} else {
			ToastUtil.toast("获取个人签名失败", statusCode);
		}
	}

}
