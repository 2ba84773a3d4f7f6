/*
 * Caps the nickname length at the activity's step value by truncating overlong text while keeping
 * the cursor inside the new bounds.
 */
package com.cytanix.app.login;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 昵称字数限制
 *
 */
public class NicknameLengthWatcher implements TextWatcher {
	private EditText nicknameEdit;
	final RegisterSetPwdActivity activity;
	public NicknameLengthWatcher(RegisterSetPwdActivity activity, EditText editText) {
		this.activity = activity;
		nicknameEdit = editText;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// With step 8, typing a ninth character trims the text to 8 characters; a cursor at 9
		// moves to 8, while a cursor at 3 stays at 3.
		if (s.length() > activity.step) {
			int selEndIndex = Selection.getSelectionEnd(s);
			String str = s.toString();
			String newStr = str.substring(0, activity.step);
			// setText runs this watcher again, and the shorter text then passes the length check.
			nicknameEdit.setText(newStr);
			Editable newable = nicknameEdit.getText();
			int newLen = newable.length();
			if (selEndIndex <= newLen) {
				Selection.setSelection(newable, selEndIndex);
			} else {
				Selection.setSelection(newable, newLen);
			}
			activity.toast("昵称字数不能超过" + activity.step + "个");
		}
		// The limit returns to 8 after every change is handled, so a larger step such as 12 set
		// elsewhere lasts only until the next change.
		activity.step = 8;
	}
}
