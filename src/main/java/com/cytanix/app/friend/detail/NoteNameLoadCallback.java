/*
 * Handles the friend's note name reply by storing it on FriendDetailActivity and asking the
 * activity to redraw the names.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Any reply, including failure, overwrites noteName; a null param clears it to null.
 */
class NoteNameLoadCallback extends EngineCallback {

    final FriendDetailActivity activity;

    NoteNameLoadCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        String note = param == null ? null : param.getString(269);
        activity.noteName = note;
        // refreshNames runs after the field is set, so it reads the new note.
        activity.refreshNames();
    }
}
