/*
 * Confirm-button handler for a ConfigurableDialog on the task detail screen. It turns the dialog's
 * checkbox state into 1 (checked) or 0 (unchecked) for queryClaimState, then closes the dialog.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class TaskDetailConfirmClick implements android.view.View.OnClickListener {

    final TaskDetailActivity detailActivity;
    final ConfigurableDialog dialog;


    TaskDetailConfirmClick(TaskDetailActivity detailActivity, ConfigurableDialog dialog) {
        this.detailActivity = detailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isChecked()) {
            detailActivity.queryClaimState(1);
        } else {
            detailActivity.queryClaimState(0);
        }

        // The dismiss runs after the query is started, whichever branch ran.
        dialog.dismiss();

    }
}
