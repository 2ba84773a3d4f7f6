/*
 * Handles the reply to the request that sets the group's bubble-fish weight in grams. The gram
 * value is captured when the request is submitted, so on success setPrawnWeight stores exactly the
 * value that was sent. Not-a-member codes close the screen, while 547 (no permission) and any
 * other failure only toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PrawnWeightCallback extends EngineCallback {

	final PrawnWeightClickListener owner;
	final int grams;

	PrawnWeightCallback(PrawnWeightClickListener owner, int grams) {
		this.owner = owner;
		this.grams = grams;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0) {
			owner.activity.toast("冒泡鱼设置成功");
			GroupDetailGeneralActivity.setPrawnWeight(owner.activity, grams);
			return;
		}
		if (code == 1414) {
			owner.activity.toast("不是群成员",code);
			owner.activity.finish();
		} else if (code == 1412) {
			owner.activity.toast("不是群成员",code);
			owner.activity.finish();
		} else if (code == 547) {
			owner.activity.toast("没有权限",code);
		} else {
			owner.activity.toast("冒泡鱼设置失败",code);
		}
	}

}
