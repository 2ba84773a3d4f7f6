/*
 * Keeps the time, donation and explosive views of one donation row, with the layout that hides the
 * explosive line.
 */
package com.cytanix.app.chat.item;

import android.widget.LinearLayout;
import android.widget.TextView;

class ChatDonateHolder {
    final ChatDonateAdapter owner;

    TextView timeView;
    TextView donateView;
    TextView bombView;
    LinearLayout bombLayout;

    ChatDonateHolder(ChatDonateAdapter chatDonateAdapter) {
        this.owner = chatDonateAdapter;
    }
}
