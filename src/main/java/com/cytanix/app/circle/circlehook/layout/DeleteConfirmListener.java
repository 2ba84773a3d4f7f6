/*
 * Serves as the OK handler of the dialog built by DeleteMessageClickListener: it dismisses the
 * dialog, then sends a publishRank request built from the entry's time, its creator code given
 * twice and its status, plus fixed numeric arguments.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import com.cytanix.app.circle.circlehook.HookRankOperation;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener {

    final DeleteMessageClickListener owner;
    final ConfigurableDialog dialog;
    final RankEntry entry;

    DeleteConfirmListener(DeleteMessageClickListener owner, ConfigurableDialog dialog, RankEntry entry) {
        this.owner = owner;
        this.dialog = dialog;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new HookRankOperation().publishRank(entry.rawTime, entry.createCode, 0L, 1, entry.createCode, entry.status, 5, 1);
    }

}
