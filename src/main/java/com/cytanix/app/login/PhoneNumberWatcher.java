/*
 * Formats an 11-digit phone number into 3-4-4 groups while it is typed. onTextChanged adds a space
 * when the text grows to 3 or 8 characters. afterTextChanged rebuilds the text with spaces at
 * indexes 3 and 8 when one is missing. beforeTextChanged records the previous length so that
 * growth can be told apart from deletion.
 */
package com.cytanix.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @description：手机号码3-4-4输入框监听
 */
public class PhoneNumberWatcher implements TextWatcher {
	private int lastLength;
	private EditText phoneEt;
	final LoginBaseActivity activity;
	
	   public PhoneNumberWatcher(LoginBaseActivity activity, EditText phoneEt) {
		this.activity = activity;
		lastLength = 0;
		this.phoneEt = phoneEt;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		try {
			if (s.length() > 3 && s.length() < 8) {
				if (s.charAt(3) != ' ') {
					String str = s.toString().replaceAll(" ", "");
					if (str.length() >= 3) {
						StringBuffer newString = new StringBuffer(str);
						newString.insert(3, " ");
						// Clearing and then appending leaves the cursor at the end. The rewrite
						// fires this watcher again, and that pass finds the space already in
						// place.
						phoneEt.setText("");
						phoneEt.append(newString);
					}
				}
			}
		
			if (s.length() > 8) {
				if (s.charAt(8) != ' ') {
					String str = s.toString().replaceAll(" ", "");
					if (str.length() >= 8) {
						StringBuffer newString = new StringBuffer(str);
						newString.insert(3, " ");
						newString.insert(8, " ");
						phoneEt.setText("");
						phoneEt.append(newString);
					}
				}
			}
		
			// At 13 characters, when the digits are not exactly 11 and the span from just before
			// the cursor holds a digit, the digits are regrouped. For example, 12 digits become
			// groups of 3, 4 and 5.
			if (s.length() == 13) {
				int selectionStart = phoneEt.getSelectionStart() ;
				int selectionEnd = phoneEt.getSelectionEnd() ;
				String str = s.toString().substring(selectionStart - 1, selectionEnd).replace(" ", "");
				String trimStr = s.toString().trim().replaceAll(" ", "");
				if (trimStr.length() != 11 && trimStr.length() != 0 && str.length() > 0) {
					StringBuffer newString = new StringBuffer(trimStr);
					if (trimStr.length() > 3) {
						newString.insert(3, " ");
					}
				
					if (trimStr.length() > 8) {
						newString.insert(8, " ");
					}
				
					phoneEt.setText("");
					phoneEt.append(newString);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		lastLength = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() == 3 && lastLength < s.length()) {
			phoneEt.append(" ");
		}
		
		if (s.length() == 8 && lastLength < s.length()) {
			phoneEt.append(" ");
		}
	}
}
