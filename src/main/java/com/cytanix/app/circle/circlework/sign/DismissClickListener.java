/*
 * Closes the LuckyDialog it was built with when its view is clicked.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final LuckyDialog dialog;

    DismissClickListener(LuckyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
