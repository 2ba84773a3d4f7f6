/*
 * Starts a fresh place search from the keyboard, on the search action key or Enter.
 */
package com.cytanix.app.chat.media.map;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final ChatMapSearchActivity activity;
	
	SearchEditorActionListener(ChatMapSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean value = false;
        // event is null for plain IME actions, hence the check before reading its key code.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Shows the refreshing header at once before a new search, which starts at page 0.
            activity.refreshView.doPullRefreshing(false, 0);
            activity.pageNum = 0;
            activity.searchPage(activity.pageNum);
            // Returning true consumes the action so the default editor handling does not run.
            value = true;
        }
        return value;
	}
	
}
