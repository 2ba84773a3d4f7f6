/*
 * Dismisses the URL send dialog on click, leaving the model and activity untouched.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;

class DismissClickListener implements View.OnClickListener {
    final ChatUrlSelectModel model;
    final UrlSendDialog dialog;

    DismissClickListener(ChatUrlSelectModel model, UrlSendDialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
