/*
 * Click handler that only dismisses the dialog passed to its constructor. It sends no request and
 * leaves the list untouched.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DismissClickListener implements View.OnClickListener {

    final MessageActivity activity;
    final ConfigurableDialog dialog;
    
    DismissClickListener(MessageActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
    
}
