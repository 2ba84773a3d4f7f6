/*
 * Guards the nickname field. afterTextChanged shows or hides the clear icon, caps the trimmed text
 * at 8 characters and updates the size counter, while beforeTextChanged and onTextChanged reject
 * multi-character insertions that hasInvalidChar flags. The activity's changed flag is shared
 * state: it is set before the old text is restored, so the onTextChanged call that the restore
 * triggers skips the check and resets the flag.
 */
package com.cytanix.app.setup.personal;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;

class NickTextWatcher implements TextWatcher {

	final SetupNickActivity activity;
	
	private ImageView clearView;
	
	NickTextWatcher(SetupNickActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.toString().trim().length();
		if (length > 0) {
			// The clear icon is looked up lazily on the first non-empty text and wired to the
			// activity's click handler only once.
			if (null == this.clearView) {
				this.clearView = (ImageView)this.activity.findViewById(R.id.setup_nick_clear_iv);
				this.clearView.setOnClickListener(this.activity);
				this.clearView.setVisibility(View.VISIBLE);
			} else if (!this.clearView.isShown()) {
				this.clearView.setVisibility(View.VISIBLE);
			}
			
			if (length > 8) {
				// setText runs this watcher again on the 8-character text, and that nested call
				// updates the counter, so this call returns early.
				this.activity.nickInput.setText(s.subSequence(0, 8));
				this.activity.nickInput.setSelection(this.activity.nickInput.getText().toString().trim().length());
				this.activity.toast(this.activity.getResources().getString(R.string.setup_personal_beyond));
				return;
			}
		} else if (null != this.clearView && this.clearView.isShown()) {
			this.clearView.setVisibility(View.GONE);
		}
		
		this.activity.sizeText.setText(this.activity.getResources().getString(R.string.setup_personal_nick_size, length));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Snapshots the cursor position and the text so that an invalid paste can be undone in
		// onTextChanged.
		if (!activity.changed) {
			this.activity.nickLimit = this.activity.nickInput.getSelectionEnd();
			this.activity.nickname = s.toString();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!this.activity.changed) {
			if (before == 0) {
				if (count >= 2) {
					String temp = s.subSequence(this.activity.nickLimit, this.activity.nickLimit + count).toString();
					if (SetupNickActivity.hasInvalidChar(temp)) {
						this.activity.changed = true;
						this.activity.toast("不支持输入表情符号");
						this.activity.nickInput.setText(this.activity.nickname);
						CharSequence text = this.activity.nickInput.getText();
						if (text instanceof Spannable) {
							Selection.setSelection((Spannable) text, text.length());
						}
					}
				}
			}
		} else {
			this.activity.changed = false;
		}
	}
	
}
