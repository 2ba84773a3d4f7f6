/*
 * Click handler that switches the chat selector to multi-choice mode through enterChooseMulti on
 * the fragment's selectEvent.
 */
package com.cytanix.app.friendselect;

import android.view.View;

class ChatMultiClickListener implements View.OnClickListener {

	final SelectChatFragment fragment;
	
	ChatMultiClickListener(SelectChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectEvent.enterChooseMulti();
	}

}
