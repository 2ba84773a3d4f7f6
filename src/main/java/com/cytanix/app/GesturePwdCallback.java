/*
 * Routes MineFragment after the gesture-password status query: a successful reply opens either the
 * gesture setup screen or the wallet main screen, and any other outcome shows one of two error
 * toasts.
 */
package com.cytanix.app;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.money.WalletMainActivityNew;
import com.cytanix.app.wallet.safemanager.WalletSetGesturePwdActivity;

class GesturePwdCallback extends EngineCallback {

	final MineFragment fragment;

	GesturePwdCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		if (0 == status && null != result) {
			long digital = result.getLong(5124);
			// Only a value of exactly 1 under key 5124 opens setup, with operation type 10; every
			// other value goes to the wallet.
			if (digital == 1) {
				Intent intent = new Intent(fragment.mActivity, WalletSetGesturePwdActivity.class);
				intent.putExtra("opeare_type", 10);
				fragment.startActivity(intent);
			} else {
				fragment.startActivity(new Intent(fragment.mActivity, WalletMainActivityNew.class));
			}
		} else if (status == 0x0c00) {
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			ToastUtil.toast("获取是否开启手势密码状态失败");
		}
	}
}
