/*
 * Handles the check of the old gesture during a gesture change with operateType 11. Success
 * unlocks the step that sets the new gesture; code 82 reports the tries left; other codes only
 * toast. The activity stays open in every case.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 验证原手势密码回调
 *
 */
class VerifyGestureCallback extends EngineCallback {

	final SetGestureInputListener parent;
	
	VerifyGestureCallback(SetGestureInputListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0) {
			parent.activity.toast("手势验证成功");
			parent.activity.pwdTextView.setText(parent.activity.getString(R.string.wallet_safe_set_gesture_hint));
			// Setting gestureSet makes SetGestureInputListener treat the following draws as the
			// new gesture.
			parent.activity.gestureSet = true;
		} else if (handlerCode == 3072){
			parent.activity.toast("支付系统暂时无法访问");
		}else if (handlerCode == 82){
			parent.activity.pwdTextView.setTextColor(parent.activity.getResources().getColor(R.color.common_text_red_color));
			// The tries left are 5 minus key 669; for example, if 669 holds 2, the text ends with
			// 3.
			parent.activity.pwdTextView.setText("密码错误，您还可以输入"+ (5-result.getLong(669)));
		} else {
			parent.activity.toast("设置手势密码失败");
		}
		
	}
}
