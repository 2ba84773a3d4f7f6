/*
 * Click handler that switches the chat selector to group choosing through enterChooseGroup on the
 * fragment's selectEvent.
 */
package com.cytanix.app.friendselect;

import android.view.View;

class ChatGroupClickListener implements View.OnClickListener {

	final SelectChatFragment fragment;
	
	ChatGroupClickListener(SelectChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectEvent.enterChooseGroup();
	}

}
