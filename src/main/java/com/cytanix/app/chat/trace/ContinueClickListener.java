/*
 * Handles the continue button shown when a trace already runs elsewhere. It may first check the
 * earlier trace's state, then starts a trace on this screen.
 */
package com.cytanix.app.chat.trace;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ContinueClickListener implements View.OnClickListener {

    final TraceStateCallback parent;
    final ConfigurableDialog dialog;
    /**
     * Holds the source code taken from the state reply; zero skips the state check.
     */
    final long roomCode;

    ContinueClickListener(TraceStateCallback parent, long roomCode, ConfigurableDialog dialog) {
        this.parent = parent;
        this.roomCode = roomCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (roomCode != 0) {
            new TraceRequestHelper().checkTraceState(roomCode, parent.activity.dataId);
        }
        parent.activity.startTrace();
        dialog.dismiss();
    }

}
