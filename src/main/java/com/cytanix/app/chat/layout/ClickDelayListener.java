/*
 * Tells single taps from double taps. The first tap starts a DelayThread; a second tap before it
 * finishes calls onItemLongClick, and the pending single click is dropped.
 */
package com.cytanix.app.chat.layout;

import android.os.Handler;
import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;

final class ClickDelayListener implements View.OnClickListener {
    
    
    final ItemActionListener listener;
    
    final ChatCommonData message;
    
    /**
     * True when no first tap is pending; both the UI thread and DelayThread write it.
     */
    boolean ready;
    
    Handler handler;
    
    ClickDelayListener(ItemActionListener listener, ChatCommonData message) {
        this.listener = listener;
        this.message = message;
        this.ready = true;
        // Handler's no-argument constructor binds to the current thread's Looper, so this listener
        // has to be built on a Looper thread such as the UI thread.
        this.handler = new DelayHandler(this);
    }
    
    @Override
    public void onClick(View view) {
        // 第一次点击延时等待，延时内再次点击则按双击处理
        if (ready) {
            ready = false;
            new DelayThread(this, view).start();
        } else {
            ready = true;
            listener.onItemLongClick(view, message);
        }
    }
    
}
