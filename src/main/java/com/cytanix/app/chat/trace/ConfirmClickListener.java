/*
 * Handles the confirm button of a dialog. It keeps the room code, entity code and target record
 * captured when the dialog was built. On click it passes them to uploadTracePoint with the final
 * flag set to true, then dismisses the dialog.
 */
package com.cytanix.app.chat.trace;

import android.view.View;

import cn.cytanix.nemo.logic.base.TripleRecord;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmClickListener implements View.OnClickListener {

    final ChatTraceActivity activity;
    final ConfigurableDialog dialog;
    final long roomCode;
    final long entityCode;
    final TripleRecord target;

    ConfirmClickListener(ChatTraceActivity activity, long roomCode, long entityCode,
                         TripleRecord target, ConfigurableDialog dialog) {
        this.activity = activity;
        this.roomCode = roomCode;
        this.entityCode = entityCode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.uploadTracePoint(roomCode, entityCode, target, true);
        dialog.dismiss();
    }

}
