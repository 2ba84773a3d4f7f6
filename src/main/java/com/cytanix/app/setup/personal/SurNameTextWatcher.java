/*
 * Keeps the surname field within 6 trimmed characters, shows the clear icon only while text is
 * present, and refreshes a character counter after each edit. The other two watcher hooks are
 * empty.
 */
package com.cytanix.app.setup.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class SurNameTextWatcher implements TextWatcher {
	
	final SetupSurNameActivity activity;

	private ImageView clearView;
	private TextView sizeView;
	
	SurNameTextWatcher(SetupSurNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.toString().trim().length();
		if (length > 0) {
			// The clear icon and the counter view are looked up on first need and cached; the icon
			// gets the activity as its click handler.
			if (null == this.clearView) {
				this.clearView = (ImageView)this.activity.findViewById(R.id.setup_nick_clear_iv);
				this.clearView.setOnClickListener(this.activity);
				this.clearView.setVisibility(View.VISIBLE);
			} else if (!this.clearView.isShown()) {
				this.clearView.setVisibility(View.VISIBLE);
			}
			
			if (length > 6) {
				// Truncating through setText fires this method again on the 6-character text,
				// which updates the counter, so this call stops here. For example, typing a
				// seventh character leaves the first six.
				this.activity.nameEdit.setText(s.subSequence(0, 6));
				this.activity.nameEdit.setSelection(this.activity.nameEdit.getText().toString().trim().length());
				this.activity.toast(this.activity.getResources().getString(R.string.setup_personal_beyond));
				return;
			}
		} else if (null != this.clearView && this.clearView.isShown()) {
			this.clearView.setVisibility(View.GONE);
		}
		
		if (null == this.sizeView) {
			this.sizeView = (TextView)this.activity.findViewById(R.id.setup_nick_size_tv);
		}
		
		this.sizeView.setText(this.activity.getResources().getString(R.string.setup_personal_name_size, length));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
