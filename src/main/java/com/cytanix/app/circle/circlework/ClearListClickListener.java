/*
 * On click, sends queryRankDetail with 1 (marked as clear list) for the activity's cycle. The
 * ClearListCallback keeps this listener, through which it reaches the same activity and dialog.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ClearListClickListener implements View.OnClickListener {

    final MessageActivity activity;
    final ConfigurableDialog dialog;
    
    ClearListClickListener(MessageActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new CycleRequest().queryRankDetail(1/*清空列表*/, activity.cycle, 0L, 0L, 0L, new ClearListCallback(this));
    }
    
}
