/*
 * Handles cancel on the link send dialog: clears the panel's input text, deletes the dialog's
 * temporary files, stops its preview and dismisses it.
 */
package com.cytanix.app.chat.input;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;

class CancelClickListener implements View.OnClickListener {
    final ChatEditPanel host;
    final UrlSendDialog dialog;

    CancelClickListener(ChatEditPanel host, UrlSendDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.inputEdit.setText("");
        dialog.deleteTempFiles();
        dialog.cancelPreview();
        dialog.dismiss();
    }
}
