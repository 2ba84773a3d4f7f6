/*
 * Waits about 350 ms after a first tap, then posts the single click unless a second tap came
 * first.
 */
package com.cytanix.app.chat.layout;

import android.os.Message;
import android.view.View;

class DelayThread extends Thread {
    final ClickDelayListener owner;
    
    final View s;
    
    DelayThread(ClickDelayListener owner, View s) {
        this.owner = owner;
        this.s = s;
    }
    
    @Override
    public void run() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early but still goes on to the check below.
            e.printStackTrace();
        }
        // A second tap sets ready back to true, and in that case nothing is posted.
        if (!owner.ready) {
            owner.ready = true;
            Message message = owner.handler.obtainMessage();
            message.obj = s;
            owner.handler.sendMessage(message);
        }
    }
    
}
