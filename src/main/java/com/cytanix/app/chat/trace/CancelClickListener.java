/*
 * Handles the cancel button of the dialog that TraceStateCallback builds. A click finishes the
 * trace activity and then dismisses the dialog.
 */
package com.cytanix.app.chat.trace;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CancelClickListener implements View.OnClickListener {

    final TraceStateCallback parent;
    final ConfigurableDialog dialog;

    CancelClickListener(TraceStateCallback parent, ConfigurableDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.finish();
        this.dialog.dismiss();
    }

}
