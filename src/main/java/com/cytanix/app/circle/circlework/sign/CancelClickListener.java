/*
 * Closes the activity's tip dialog when cancel is tapped on the late-mark prompt set up by
 * LateMarkClickListener.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

    final LateMarkClickListener parent;

    CancelClickListener(LateMarkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.activity.tipDialog.dismiss();
    }
}
