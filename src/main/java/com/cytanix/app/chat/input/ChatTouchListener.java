/*
 * On any touch of the message list, it refreshes the menu, hides the keyboard and shows the input
 * panel, but only if the controller and all three parts exist.
 */
package com.cytanix.app.chat.input;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatFragment host;

    ChatTouchListener(ChatFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (host.getChatController() != null && host.getChatController().getMenu() != null && host.getChatController().getKeyboardHelper() != null && host.getChatController().getInputPanel() != null) {
            host.getChatController().getMenu().refresh();
            host.getChatController().getKeyboardHelper().hide();
            host.getChatController().getInputPanel().showInput();
        }
        // Returning false leaves the touch to the list, so scrolling and item clicks still work.
        return false;
    }
}
