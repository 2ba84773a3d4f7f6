/*
 * Handles taps on the net share card's button by only showing a toast with fixed text.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class NetShareClickListener implements View.OnClickListener {

	final NetShareItem owner;
	
	NetShareClickListener(NetShareItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtil.toast("去渔网");
	}

}
