/*
 * Toggles a field's clear button and hint icon when focus changes. Gaining focus hides the hint
 * icon and shows the clear button only if the field has text, while losing focus hides the clear
 * button.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * <p>
 * 清除按钮的监听事件
 * 
 */
final class ClearIconFocusListener implements View.OnFocusChangeListener {
	private final ImageView clearIcon;
	private final EditText editText;
	private final ImageView hintIcon;

	/**
	 * 构造函数
	 * 
	 * @param clearIcon
	 *            清除按钮
	 * @param hintIcon
	 *            电话图标
	 * @param editText
	 *            用户名编辑框
	 */
	public ClearIconFocusListener(ImageView clearIcon, ImageView hintIcon, EditText editText) {
		this.clearIcon = clearIcon;
		this.editText = editText;
		this.hintIcon = hintIcon;
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Text is read at the moment focus arrives, so focusing a field holding "abc" shows the
		// clear button, and focusing an empty one keeps it invisible.
		if (hasFocus) {
			String tmp = editText.getText().toString();
			hintIcon.setVisibility(View.INVISIBLE);
			if (tmp.length() > 0) {
				clearIcon.setVisibility(View.VISIBLE);
			} else {
				clearIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			// Losing focus does not make the hint icon visible again.
			clearIcon.setVisibility(View.INVISIBLE);
		}
	}
}
