/*
 * Background countdown for PokerDialog that posts a what=1 message to the owner's handler once per
 * second and then updates the remaining and elapsed seconds. It stops early when finished is set,
 * and it dismisses the game on the last tick unless a hand was submitted.
 */
package com.cytanix.app.chat.poker;

import android.os.Message;

class PokerCountdownTask implements Runnable {
    final PokerDialog owner;
    PokerCountdownTask(PokerDialog owner) { this.owner = owner; }
    @Override
    public void run() {
        int i = owner.totalSeconds;
        while (i > 0 && !owner.finished) {
            // Update the progress bar
            try {
                Thread.sleep(1000);
                Message msg = new Message();
                msg.what = 1;
                owner.handler.sendMessage(msg);
                // With 90 total seconds, the first tick sets 89 remaining and 1 elapsed, and the
                // last tick sets 0 and 90.
                owner.remainingSeconds = i - 1;
                owner.elapsedSeconds = owner.totalSeconds - i + 1;
                
                if (i == 1 && !owner.submitted) {
                    owner.dismissGame();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            i--;
        }
    }
}
