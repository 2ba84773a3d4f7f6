/*
 * Timer tick that advances the activity's elapsed counter, shows it, and reposts itself after 1000
 * ms while timerHandler is set.
 */
package com.cytanix.app.chat.trace;

/**
 * 用时计时器
 */
class ElapsedTimeRunnable implements Runnable {

    final ChatTraceActivity activity;

    ElapsedTimeRunnable(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.lastDuration++;
        // The shown time never drops below the stored duration: with lastDuration 5 and duration
        // 10, the increment gives 6, which is then raised to 10.
        if (this.activity.lastDuration < this.activity.duration) {
            this.activity.lastDuration = this.activity.duration;
        }
        this.activity.updateElapsedTime(this.activity.lastDuration, 1);
        if (this.activity.timerHandler != null) {
            this.activity.timerHandler.postDelayed(this, 1000);
        }
    }

}
