/*
 * Click handler for a dialog button: it dismisses the given ConfigurableDialog first and then
 * calls the activity's exitApp.
 */
package com.cytanix.app.widgets;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ExitClickListener implements View.OnClickListener {
    final CytanixActivity activity;
    final ConfigurableDialog dialog;
    
    ExitClickListener(CytanixActivity a, ConfigurableDialog d) {
        activity = a;
        dialog   = d;
    }
    
    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.exitApp();
    }
}
