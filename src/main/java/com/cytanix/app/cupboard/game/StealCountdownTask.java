/*
 * Drives the ten-second game timer. Every 100 ms it advances progress by one and updates the text
 * and bar. At 100 it stops the sprites and finishes with a tenth of the taps as num.
 */
package com.cytanix.app.cupboard.game;

import android.app.Activity;
import android.content.Intent;

class StealCountdownTask implements Runnable {

    private final CupboardStealActivity activity;

    StealCountdownTask(CupboardStealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progress++;
        // Whole seconds left, e.g. progress 35 gives 10 - 3 = 7.
        activity.timeTv.setText("倒计时：" + (10 - activity.progress / 10));
        activity.timePb.setProgress(100 - activity.progress);
        if (activity.progress == 100) {
            // 弹出结果

            if (activity.guardAnimation != null && activity.guardAnimation.isRunning()) activity.guardAnimation.stop();
            if (activity.thiefAnimation != null && activity.thiefAnimation.isRunning()) activity.thiefAnimation.stop();

            activity.finished = true;

            Intent intent = new Intent();
            // Integer division, so 47 taps give 4.
            intent.putExtra("num", activity.cheerCount / 10);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.cheerButton.postDelayed(this, 100);
        }
    }

}
