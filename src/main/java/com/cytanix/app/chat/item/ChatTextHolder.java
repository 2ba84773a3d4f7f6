/*
 * Holds the time and content TextViews of one text row owned by a BubbleAdapter.
 */
package com.cytanix.app.chat.item;

import android.widget.TextView;

class ChatTextHolder {
    final BubbleAdapter owner;

    TextView timeView;

    TextView contentView;

    ChatTextHolder(BubbleAdapter bubbleAdapter) {
        this.owner = bubbleAdapter;
    }
}
