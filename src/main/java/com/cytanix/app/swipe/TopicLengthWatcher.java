/*
 * Caps the topic field for SwipeAddTopicActivity. Below 16 characters it shows how many remain;
 * for example, 12 typed leaves 3. At 16 or more it deletes from one before the selection start to
 * the selection end, resets the text, and moves the cursor to the end.
 */
package com.cytanix.app.swipe;

import android.text.Editable;
import android.text.TextWatcher;

class TopicLengthWatcher implements TextWatcher {
	
	final SwipeAddTopicActivity activity;
	TopicLengthWatcher(SwipeAddTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() < 16) {
			this.activity.surplusNumberTv.setText("可以输入" + (15 - s.length()) + "个字");
		} else {
			int selectionEnd = this.activity.topicEdit.getSelectionEnd();
			int selectionStart = this.activity.topicEdit.getSelectionStart();
			s.delete(selectionStart - 1, selectionEnd);
			this.activity.topicEdit.setText(s);
			this.activity.topicEdit.setSelection(s.length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
