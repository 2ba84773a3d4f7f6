/*
 * Click listener that forwards the captured message, button and container to the host's
 * award-claim request; it keeps no state beyond the references given to its constructor.
 */
package com.cytanix.app.chat.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class ButtonToggleClickListener implements View.OnClickListener {

    final ChatAwardHelper host;
    final ChatCommonData message;
    final Button button;
    final LinearLayout container;

    ButtonToggleClickListener(ChatAwardHelper host, ChatCommonData message, Button button, LinearLayout container) {
        this.host = host;
        this.message = message;
        this.button = button;
        this.container = container;
    }
    
    @Override
    public void onClick(View v) {
        host.requestAwardClaim(message, button, container);
    }
    
}
