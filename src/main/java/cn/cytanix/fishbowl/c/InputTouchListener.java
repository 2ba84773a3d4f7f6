/*
 * On every touch of the amount field, focuses the field if needed and asks for the soft keyboard.
 * Returning false leaves the touch to the field's own handling.
 */
package cn.cytanix.fishbowl.c;

import android.view.MotionEvent;
import android.view.View;

/** 
 * 文字输入框点击监听器
 */
class InputTouchListener implements View.OnTouchListener {

	final FeedDialog dialog;

	InputTouchListener(FeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!dialog.inputField.hasFocus()) {
			dialog.inputField.requestFocus();
		}
		dialog.inputMethod.showSoftInput(dialog.inputField, 0); //自动弹出键盘
		return false;
	}
}
