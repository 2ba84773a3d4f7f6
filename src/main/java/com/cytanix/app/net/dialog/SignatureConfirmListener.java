/*
 * Confirm handler for SignatureDialog. It passes the edited text with surrounding whitespace
 * trimmed to the callback, so input of only spaces arrives as an empty string, then dismisses the
 * dialog.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

class SignatureConfirmListener implements View.OnClickListener {

    final SignatureDialog dialog;
    final StringCallback callback;

    SignatureConfirmListener(SignatureDialog dialog, StringCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onStringResult(dialog.signatureEdit.getText().toString().trim());
        dialog.dismiss();
    }
}
