/*
 * Save button handler that delegates entirely to the note-name editor's saveNoteName and holds no
 * state of its own.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

class NoteNameSaveClickListener implements View.OnClickListener {

	final FriendEditNoteNameActivity activity;
	
	NoteNameSaveClickListener(FriendEditNoteNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveNoteName();
	}

}
