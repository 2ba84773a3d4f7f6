/*
 * Click listener that opens the host's gift dialog for the captured message and code; the click
 * does nothing else.
 */
package com.cytanix.app.chat.message;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ChatAwardHelper host;
    final ChatCommonData message;
    final long code;

    ItemClickListener(ChatAwardHelper host, ChatCommonData message, long code) {
        this.host = host;
        this.message = message;
        this.code = code;
    }
    
    @Override
    public void onClick(View v) {
        host.openGiftDialog(message, code);
    }
    
}
