/*
 * Acts as the OK handler of the delete-confirmation dialog: it asks the edit-photo activity,
 * reached through the parent listener's adapter, to delete the parent's photo id, then dismisses
 * the dialog.
 */
package com.cytanix.app.swipe;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final ConfigurableDialog dialog;

    ConfirmDeleteListener(DeleteClickListener parent, ConfigurableDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.activity.deletePhoto(parent.photoId);
        dialog.dismiss();
    }
}
