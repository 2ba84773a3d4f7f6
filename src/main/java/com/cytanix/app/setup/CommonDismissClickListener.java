/*
 * On confirm, dismisses the dialog and then asks the common settings activity to clear records.
 */
package com.cytanix.app.setup;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CommonDismissClickListener implements View.OnClickListener {

    final SetupCommonActivity activity;
    final ConfigurableDialog dialog;

    CommonDismissClickListener(SetupCommonActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The clear is requested only after the dialog is gone.
        activity.requestClearRecord();
    }
}
