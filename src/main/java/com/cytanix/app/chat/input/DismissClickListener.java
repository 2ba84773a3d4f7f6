package com.cytanix.app.chat.input;

import android.view.View;

/**
 * Closes the input panel's popup window when the bound view is clicked.
 */
class DismissClickListener implements View.OnClickListener {
    final ChatInputPanel host;

    DismissClickListener(ChatInputPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.popupWindow.dismiss();
    }
}
