/*
 * Shows the score-range toast when submitStudyRecord posts it after rejecting a score outside 0 to
 * 10.
 */
package com.cytanix.app.circle.circlework.entityselect;

class ScoreRangeToast implements Runnable {

    final WorkUrlShareActivity activity;
    
    ScoreRangeToast(WorkUrlShareActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.toast("得分范围0-10分");
    }
    
}
