/*
 * Shows the weight-range toast when submitStudyRecord posts it after rejecting a weight outside 0
 * to 100.
 */
package com.cytanix.app.circle.circlework.entityselect;

class WeightRangeToast implements Runnable {

    final WorkUrlShareActivity activity;
    
    WeightRangeToast(WorkUrlShareActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.toast("得鱼范围0-100g");
    }
    
}
