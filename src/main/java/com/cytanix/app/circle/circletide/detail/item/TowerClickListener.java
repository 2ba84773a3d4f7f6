/*
 * Click handler that keeps the TowerItem it was made for; its onClick only shows a fixed toast.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class TowerClickListener implements View.OnClickListener {

	final TowerItem adapter;

	TowerClickListener(TowerItem adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.toast("去建塔");
	}

}
