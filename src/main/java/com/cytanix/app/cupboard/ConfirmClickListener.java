/*
 * Checks the fish weight typed into the dialog's input. If it is out of range, it shows a toast
 * and keeps the dialog open; otherwise it closes the dialog and sends the cannon with that weight.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class ConfirmClickListener implements View.OnClickListener {
	final FishCannonDialog owner;
	
	ConfirmClickListener(FishCannonDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		String weightStr = owner.actionDialog.getInputText();
		int weight;
		if (weightStr.length() > 0) {
			try {
				weight = Integer.parseInt(weightStr);
			} catch (NumberFormatException e) {
				ToastUtil.toast("输入鱼克数过大");
				return;
			}
			if (weight > 10000) {
				ToastUtil.toast("输入鱼克数过大");
				return;
			}
			if (weight < 10) {
				ToastUtil.toast("最少需10克鱼");
				return;
			}
		} else {
			// An empty box defaults to the minimum of 10.
			weight = 10;
		}
		owner.actionDialog.dismiss();
		owner.sendCannon(owner.cannonCode, weight);
	}
}
