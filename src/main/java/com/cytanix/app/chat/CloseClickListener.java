/*
 * Click listener that closes the URL send dialog without sending anything or finishing the
 * activity.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;

class CloseClickListener implements View.OnClickListener {
    final ChatUrlSelectModel model;
    final UrlSendDialog dialog;

    CloseClickListener(ChatUrlSelectModel model, UrlSendDialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
