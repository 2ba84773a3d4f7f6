/*
 * Leaves settings for registration: it dismisses the dialog, starts RegisterActivity marked as
 * coming from SetupActivity, and finishes the setup screen.
 */
package com.cytanix.app.setup;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.login.RegisterActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class LoginRegisterClickListener implements View.OnClickListener {

    final SetupActivity activity;
    final ConfigurableDialog dialog;

    LoginRegisterClickListener(SetupActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("goFrom", "SetupActivity");
        // CLEAR_TOP drops activities above an existing RegisterActivity, and finish removes this
        // screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
