/*
 * Keeps the time and content TextViews of one clean-message row.
 */
package com.cytanix.app.chat.item;

import android.widget.TextView;

class ChatCleanHolder {
    final ChatCleanAdapter owner;

    TextView timeView;
    TextView contentView;

    ChatCleanHolder(ChatCleanAdapter chatCleanAdapter) {
        this.owner = chatCleanAdapter;
    }
}
