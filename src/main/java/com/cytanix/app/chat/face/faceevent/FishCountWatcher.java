/*
 * Limits typed fish counts during editing: text longer than five characters loses its sixth
 * character along with a too-large toast, and a leading zero is removed.
 */
package com.cytanix.app.chat.face.faceevent;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

/**
 * 鱼克输入的监听
 * 
 */
class FishCountWatcher implements TextWatcher {
	final FishCountHandler handler;
	
	FishCountWatcher(FishCountHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String txt = s.toString().trim();
		int len = txt.length();
		// The length comes from the trimmed text, while the deletes use indexes in the raw
		// Editable.
		if (len > 5) {
			s.delete(5, 6);
			ToastUtil.toast("输入鱼克数过大");
			return;
		} 
		// Each delete fires this watcher again; for example, typing 007 loses one zero per pass
		// until only 7 remains.
		if (len > 0 && txt.charAt(0) == '0') {
			s.delete(0, 1);
			return;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
