/*
 * Click listener for the net share layout that only shows a fixed toast message and does nothing
 * else.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class NetClickListener implements View.OnClickListener {
	
	final NetShareLayout layout;

	NetClickListener(NetShareLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.toast("\u53bb\u6e14\u7f51");
	}
}
