/*
 * Filter for the fish count field that trims the input back to five characters and removes a
 * leading zero after every edit.
 */
package com.cytanix.app.chat;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class FishCountWatcher implements TextWatcher {
	
	final ChatAwardMemberFragment chatModel;
	
	FishCountWatcher(ChatAwardMemberFragment chatModel) {
		this.chatModel = chatModel;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String fishStr = s.toString().trim();
		int fishLength = fishStr.length();
		// With "123456" the sixth character is deleted and a too-large toast is shown. With "012"
		// the first character is deleted, leaving "12"; that edit calls this watcher again.
		if (fishLength > 5) {
			s.delete(5, 6);
			ToastUtil.toast("输入鱼数过大");
		} else if (fishLength > 0 && fishStr.charAt(0) == '0') {
			s.delete(0, 1);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
