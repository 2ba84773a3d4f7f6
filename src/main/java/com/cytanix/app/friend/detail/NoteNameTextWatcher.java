/*
 * Enforces the note name's eight-character limit as the user types and keeps the editor's clear
 * and confirm icons in step with the trimmed text. Confirm is enabled only for text that differs
 * from the original name, or for empty text when typeFlag is set. Accepted text is stored in the
 * activity's noteName.
 */
package com.cytanix.app.friend.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.heshan.jingwu.app.R;

class NoteNameTextWatcher implements TextWatcher {

	final FriendEditNoteNameActivity activity;
	
	NoteNameTextWatcher(FriendEditNoteNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Over eight characters, the character before the cursor (plus any selection) is removed
		// and the cursor moves to the end; e.g. a ninth character typed at the end is deleted.
		// setText fires this watcher again, which then takes the branch below.
		if (s.length() > 8) {
			activity.toast("备注名最多不能超过8个字");
			int selectEnd = activity.noteEdit.getSelectionEnd();
			s.delete(activity.noteEdit.getSelectionStart() - 1, selectEnd);
			activity.noteEdit.setText(s);
			activity.noteEdit.setSelection(s.length());
		} else {
			// The name is stored trimmed, so e.g. "ab " is compared and saved as "ab".
			activity.noteName = s.toString().trim();
			if (DataUtil.isNotEmpty(activity.noteName)) {
				activity.clearIcon.setVisibility(View.VISIBLE);
				if (activity.noteName.equals(activity.originalName)) {
					activity.confirmIcon.setImageResource(R.drawable.ic_confirm_grey);
					activity.confirmIcon.setClickable(false);
				} else {
					activity.confirmIcon.setImageResource(R.drawable.ic_chat_white_confirm);
					activity.confirmIcon.setClickable(true);
				}
			} else {
				activity.clearIcon.setVisibility(View.GONE);
				if (activity.typeFlag) {
					activity.confirmIcon.setImageResource(R.drawable.ic_chat_white_confirm);
					activity.confirmIcon.setClickable(true);
				} else {
					activity.confirmIcon.setImageResource(R.drawable.ic_confirm_grey);
					activity.confirmIcon.setClickable(false);
				}
			}
		}
	}
}
