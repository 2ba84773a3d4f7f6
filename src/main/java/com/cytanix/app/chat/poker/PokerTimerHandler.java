/*
 * Applies countdown ticks on the handler's looper. A what=1 message shows the remaining time as
 * mm:ss and sets the bar to total minus elapsed seconds; other codes are ignored.
 */
package com.cytanix.app.chat.poker;

import android.os.Handler;
import android.os.Message;

class PokerTimerHandler extends Handler {
    final PokerDialog owner;
    PokerTimerHandler(PokerDialog owner) { super(); this.owner = owner; }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            owner.clockText.setText(owner.formatTime(owner.remainingSeconds));
            owner.progressBar.setProgress(owner.totalSeconds - owner.elapsedSeconds);
            break;
        }
    }
}
