/*
 * Click handler for a dialog button: it dismisses the dialog, then calls the activity's loginout
 * with false. LogoutClickListener does the same with true.
 */
package com.cytanix.app.widgets;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

//注销
class LoginOutClickListener implements View.OnClickListener {
    final CytanixActivity activity;
    final ConfigurableDialog dialog;
    
    LoginOutClickListener(CytanixActivity a, ConfigurableDialog d) {
        activity = a;
        dialog   = d;
    }
    
    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.loginout(false);
    }
}
