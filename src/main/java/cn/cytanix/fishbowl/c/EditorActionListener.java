/*
 * Hides the feed dialog's soft keyboard when the keyboard's Done action fires.
 */
package cn.cytanix.fishbowl.c;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** 
 * 输入软键盘响应完成后
 */
class EditorActionListener implements TextView.OnEditorActionListener {

	final FeedDialog dialog;

	EditorActionListener(FeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		// Only Done returns true and counts as handled; other actions return false and keep their
		// default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			dialog.hideKeyboard();
			result = true;
		}
		return result;
	}
}
