/*
 * Shows the clicked view's tag as a toast. A view without a tag shows the text null, because the
 * null tag is concatenated into a string.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class TagToastListener implements View.OnClickListener {
	final CircleWorkDetailActivity activity;

	TagToastListener(CircleWorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.toast(v.getTag() + "");
	}

}
