/*
 * Keeps the signature field at 30 characters or fewer and updates the counter text.
 */
package com.cytanix.app.net.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

class SignatureTextWatcher implements TextWatcher {

    final SignatureDialog dialog;

    SignatureTextWatcher(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable modifyText) {
        int len = modifyText.length();
        // Example: pasting 35 characters cuts the text to 30, moves the cursor and shows a toast.
        // Calling setText fires this watcher again with length 30, which takes the else branch and
        // updates the counter.
        if (len > 30) {
            dialog.signatureEdit.setText(modifyText.subSequence(0, 30));
            // The cursor goes to the trimmed length, so it lands before any trailing spaces.
            dialog.signatureEdit.setSelection(dialog.signatureEdit.getText().toString().trim().length());
            ToastUtil.toast("已超过30个字数");
        } else {
            dialog.countText.setText(dialog.getContext().getResources().getString(R.string.fishnet_personal_signature_size, len));
        }
    }
}
