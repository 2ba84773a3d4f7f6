/*
 * Completes a note-name change once the engine replies. On success it updates the cached name for
 * the friend, returns the new name under extra "name" with RESULT_OK and closes the editor.
 */
package com.cytanix.app.friend.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class NoteNameSetCallback extends EngineCallback {
	
	final FriendEditNoteNameActivity activity;
	
	NoteNameSetCallback(FriendEditNoteNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0) {
			// Writing into the shared info loader's entry lets other readers of that loader see
			// the new name.
			CytanixApp.getInfoLoader().getCytanixString(activity.friendCode).setContent(activity.noteName);

			Intent intent = new Intent();
			intent.putExtra("name", activity.noteName);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// On failure the editor stays open and shows the raw result code.
			activity.toast("设置失败：" + result);
		}
	}
}
