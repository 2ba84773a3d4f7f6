/*
 * Delivers the delayed single tap: it calls onItemClick on the handler's thread, with the view
 * carried in msg.obj.
 */
package com.cytanix.app.chat.layout;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DelayHandler extends Handler {
    final ClickDelayListener owner;
    
    DelayHandler(ClickDelayListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        owner.listener.onItemClick((View) msg.obj, owner.message);
    }
}
