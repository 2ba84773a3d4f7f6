/*
 * Cancel button handler that closes the note-name editor without saving.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

class NoteNameCancelClickListener implements View.OnClickListener {
	
	final FriendEditNoteNameActivity activity;
	
	NoteNameCancelClickListener(FriendEditNoteNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
