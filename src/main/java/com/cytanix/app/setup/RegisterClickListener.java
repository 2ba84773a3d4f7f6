package com.cytanix.app.setup;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.login.RegisterActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Closes the dialog, opens registration marked as coming from SetupActivity, then finishes the
 * setup screen so back does not return to it.
 */
class RegisterClickListener implements View.OnClickListener {

    final SetupActivity activity;
    final ConfigurableDialog dialog;

    RegisterClickListener(SetupActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("goFrom", "SetupActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
