/*
 * Caps the description field of the fish dialog at maxLength characters, which the constructor
 * sets to 300, and shows a toast when text is cut.
 */
package com.cytanix.app.chat.face.fish;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.ChatActionDialog;

class MaxLengthWatcher implements TextWatcher {

	final FishFacePanel panel;
	final ChatActionDialog dialog;
	int maxLength;
	
	MaxLengthWatcher(FishFacePanel panel, ChatActionDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
		this.maxLength = 300;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > maxLength) {//最大300字
			EditText et = dialog.getInputEt();
			if (et != null) {
				// Replacing the text runs this watcher again, but the new text is within the
				// limit, so there is no second cut or toast.
				et.setText(s.subSequence(0, maxLength));
				// The cursor goes to the end of the trimmed text; for example, a cut text ending
				// in two spaces puts it at 298.
				et.setSelection(et.getText().toString().trim().length());
			}
			ToastUtil.toast("最大只能输入" + maxLength + "个字");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
