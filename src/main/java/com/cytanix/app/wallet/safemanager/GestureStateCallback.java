/*
 * Applies the gesture-password state reported by the engine to the safe-manager screen. Only code
 * 0 with a non-null result updates the toggle; code 3072 and all other replies show a toast and
 * leave the toggle unchanged.
 */
package com.cytanix.app.wallet.safemanager;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class GestureStateCallback extends EngineCallback {

	final WalletSafeManagerActivity activity;
	
	GestureStateCallback(WalletSafeManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0 && result != null) {
			// The toggle's click listener is attached here, after a successful state read, and not
			// before.
			activity.findViewById(R.id.gesture_iv).setOnClickListener(activity);
			// A value of 1 under key 5124 selects the open icon and shows the change-gesture row.
			// Any other value, including 0, selects the closed icon and hides the row.
			if (result.getLong(5124) == 1) {
				activity.findViewById(R.id.change_gesture_llyt).setVisibility(View.VISIBLE);
				((ImageView)activity.findViewById(R.id.gesture_iv)).setImageResource(R.drawable.ic_setup_open);
			} else {
				activity.findViewById(R.id.change_gesture_llyt).setVisibility(View.GONE);
				((ImageView)activity.findViewById(R.id.gesture_iv)).setImageResource(R.drawable.ic_setup_close);
			}
		} else if (handlerCode == 3072){
			activity.toast("支付系统暂时无法访问");
		}else {
			activity.toast("获取是否开启手势密码状态失败");
		}
	}
}
