/*
 * Handles the gesture check that guards entry to the wallet with operateType 10. Success opens
 * WalletMainActivityNew. Codes 82 and 83 keep the lock screen open with a red message so the user
 * can draw again, and code 3072 and other failures toast and close the screen.
 */
package com.cytanix.app.wallet.safemanager;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.money.WalletMainActivityNew;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 验证手势密码回调
 *
 */
class VerifyGestureEnterCallback extends EngineCallback {

	final SetGestureInputListener parent;
	
	VerifyGestureEnterCallback(SetGestureInputListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0) {
			parent.activity.startActivity(new Intent(parent.activity, WalletMainActivityNew.class));
			// Finishing after startActivity removes the lock screen from the back stack, so Back
			// from the wallet does not return to it.
			parent.activity.finish();
		} else if (handlerCode == 3072){
			parent.activity.toast("支付系统暂时无法访问");
			parent.activity.finish();
		}else if (handlerCode == 82){
			parent.activity.pwdTextView.setTextColor(parent.activity.getResources().getColor(R.color.common_text_red_color));
			// As in the gesture-change check, the tries left are 5 minus key 669; a value of 4
			// leaves 1.
			parent.activity.pwdTextView.setText("密码错误，您还可以输入"+ (5-result.getLong(669)));
		} else if (handlerCode == 83){
			parent.activity.pwdTextView.setTextColor(parent.activity.getResources().getColor(R.color.common_text_red_color));
			// Code 83 shows the ten-minute lockout message but does not finish the activity.
			parent.activity.pwdTextView.setText("多次输入错误，请10分钟后再试");
		}  else {
			parent.activity.toast("验证手势密码失败");
			parent.activity.finish();
		}	
	}
}
