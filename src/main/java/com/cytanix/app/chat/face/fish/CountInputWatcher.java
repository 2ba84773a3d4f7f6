/*
 * Limits the count field of the fish dialog to nine digits and strips leading zeros; the toast
 * wording depends on the panel's current fish type.
 */
package com.cytanix.app.chat.face.fish;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class CountInputWatcher implements TextWatcher {

	final FishFacePanel panel;
	
	CountInputWatcher(FishFacePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String fishCountStr = s.toString().trim();
		int length = fishCountStr.length();
		if (length > 9) {//最多9位数
			// Removes the character at index 9. Editing the Editable runs this watcher again, so a
			// paste of several extra digits is trimmed one character per pass.
			s.delete(9, 10);//删除多余的字符
			if (panel.fishType == FishFacePanel.TYPE_BROADCAST || panel.fishType == FishFacePanel.TYPE_RICH) {
				ToastUtil.toast("输入条数过大");
			} else if (panel.fishType == FishFacePanel.TYPE_AWARD) {
				ToastUtil.toast("输入人数过大");
			} else {
				ToastUtil.toast("输入过大");
			}
		} else if (length > 0 && fishCountStr.charAt(0) == '0') {
			// One zero goes per pass, but the edit runs the watcher again, so "007" becomes "07"
			// and then "7".
			s.delete(0, 1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
