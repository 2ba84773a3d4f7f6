/*
 * Click listener that dismisses the AcceptFishDialog passed to its constructor, bound to that
 * dialog's OK button.
 */
package com.cytanix.app.swipe.invite;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final AcceptFishDialog dialog;

    DismissClickListener(AcceptFishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
