/*
 * Handles the header's delete button: it reads the RankEntry from the button's tag, builds a
 * confirmation dialog whose hint depends on ownership, wires the OK action and collapses the open
 * swiped row.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteMessageClickListener implements View.OnClickListener {

    final HookHeaderBinder binder;

    DeleteMessageClickListener(HookHeaderBinder binder) {
        this.binder = binder;
    }
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A null tag or a tag of another type makes the click do nothing.
        if (tag instanceof RankEntry) {
            RankEntry entry = (RankEntry) tag;
            final ConfigurableDialog dialog = new ConfigurableDialog(binder.activity, 1);
            // Entries whose creator equals the application's account code get the first hint.
            if (entry.createCode == BaseApp.getApplication().getAccountCode())
                dialog.setHint("删除该消息，将退还信息未被确认的鱼数");
            else
                dialog.setHint("删除该消息，后续将不再收到与此条信息有关的任何消息");
            dialog.setOkClickListener(new DeleteConfirmListener(this, dialog, entry));
            // The dialog already shows itself, as its constructor calls show().
            binder.closeScroll();
        }
    }

}
