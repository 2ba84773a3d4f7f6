/*
 * Hides the keyboard and consumes the event only for the Done action. Any other editor action
 * returns false and is left to the default handling.
 */
package cn.cytanix.fishbowl.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final BowlGalleryAdapter adapter;

	EditorActionListener(BowlGalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isDone = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			adapter.activity.hideKeyboard();
			isDone = true;
		}

		return isDone;
	}
}
