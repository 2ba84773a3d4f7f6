/*
 * Shows a fixed toast prompting the user to go build a tower on each click.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class TowerBuildClickListener implements View.OnClickListener {
	final TowerShareLayout layout;

	TowerBuildClickListener(TowerShareLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.toast("去建塔");
	}
}
