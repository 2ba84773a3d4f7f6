/*
 * Click handler that switches the friend selector to group choosing through enterChooseGroup on
 * the fragment's selectEvent.
 */
package com.cytanix.app.friendselect;

import android.view.View;

class FriendGroupClickListener implements View.OnClickListener {

	final SelectFriendFragment fragment;
	
	FriendGroupClickListener(SelectFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectEvent.enterChooseGroup();
	}

}
