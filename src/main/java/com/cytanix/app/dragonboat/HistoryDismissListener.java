/*
 * Closes the activity's clearDialog and sends the history request with mode 1, which
 * HistoryCallback handles by emptying the list on success.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

class HistoryDismissListener implements View.OnClickListener {

    final DragonboatHistoryActivity activity;

    HistoryDismissListener(DragonboatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        activity.requestHistory(1);
    }
}
