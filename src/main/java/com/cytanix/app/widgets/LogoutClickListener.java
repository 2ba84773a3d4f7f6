/*
 * Click handler for a dialog button: it dismisses the dialog first, then calls the activity's
 * loginout with true.
 */
package com.cytanix.app.widgets;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class LogoutClickListener implements View.OnClickListener {
    final CytanixActivity activity;
    final ConfigurableDialog dialog;
    
    LogoutClickListener(CytanixActivity a, ConfigurableDialog d) {
        activity = a;
        dialog   = d;
    }
    
    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.loginout(true);
    }
}
