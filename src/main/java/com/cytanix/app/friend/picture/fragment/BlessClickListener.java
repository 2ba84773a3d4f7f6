/*
 * Handles touches on click areas: a tap stores the area's tag as the fragment's index and redraws
 * it, while a long press only shows a toast built from the data's text.
 */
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
		// The tag is the Integer column index that BlessFragment sets; anything else throws ClassCastException.
		fragment.index = (Integer) area.getTag();
		fragment.refresh();
	}

	@Override
	public void onLongClick(MotionEvent event, Object data, float x, float y) {
		ToastUtil.toast("长按" + data.toString());
	}
}
