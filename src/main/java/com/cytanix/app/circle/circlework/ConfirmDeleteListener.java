/*
 * Runs when the OK button of the delete dialog built by MenuListener is pressed: it sends a
 * publishRank request for the menu's entry, built from its rawTime, createCode and status, then
 * closes the dialog.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**覆盖删除掉某条消息*/
class ConfirmDeleteListener implements View.OnClickListener{
    final MenuListener menuListener;
    final ConfigurableDialog dialog;

    ConfirmDeleteListener(MenuListener menuListener, ConfigurableDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CycleRequest m = new CycleRequest();
        // The entry's createCode is passed twice, as the second and fifth arguments; the other
        // numbers are fixed for every delete.
        m.publishRank(menuListener.item.rawTime, menuListener.item.createCode, 0L, 1, menuListener.item.createCode, menuListener.item.status, 2, 0);
        
        // The dialog closes right after the request is issued, without waiting for any reply.
        dialog.dismiss();
    }
    
}
