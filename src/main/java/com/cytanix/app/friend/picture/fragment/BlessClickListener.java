package com.cytanix.app.friend.picture.fragment;

import android.view.MotionEvent;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickListener;

class BlessClickListener implements ClickListener {

	final BlessFragment fragment;

	BlessClickListener(BlessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MotionEvent event, Object data, float x, float y) {
		ClickArea area = (ClickArea) data;
		// Assumes the area's data is an Integer index. Anything else throws ClassCastException.
		fragment.index = (Integer) area.getData();
		fragment.refresh();
	}

	@Override
	public void onLongClick(MotionEvent event, Object data, float x, float y) {
		ToastUtil.toast("长按" + data.toString());
	}
}
