/*
 * TextWatcher that sets one clear icon's visibility from the field's length after each edit. The
 * two earlier callbacks are left empty.
 */
package com.cytanix.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the field's clear icon while the field holds text.
 */
class ClearIconWatcher implements TextWatcher {
	private final ImageView clearIcon;

	ClearIconWatcher(ImageView clearIcon) {
		this.clearIcon = clearIcon;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE, not GONE, keeps the icon's space, so the layout does not shift as text
		// appears and disappears.
		clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
