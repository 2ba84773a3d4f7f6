/*
 * Ticks the pre-game countdown once a second. Each run decrements the digit and redraws it,
 * reposting itself until the digit reaches 1, then cancels and drops the task.
 */
package com.cytanix.app.cupboard.game;

class PrepareCountdownTask implements Runnable {

    private final CupboardStealActivity activity;

    PrepareCountdownTask(CupboardStealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        activity.updatePrepareText();
        if (activity.countdown == 1) {
            activity.cheerButton.removeCallbacks(activity.countdownTask);
            activity.countdownTask = null;
        } else {
            activity.cheerButton.postDelayed(this, 1000);
        }
    }

}
