/*
 * Click handler for a grab action in a dialog. It dismisses the dialog, then submits an award
 * receive for the sender message with the activity code, unless the guard below stops it.
 */
package com.cytanix.app.chat.message;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.dialog.ChatActionDialog;

class GrabClickListener implements View.OnClickListener {

    final ChatAwardHelper host;
    final ChatActionDialog dialog;
    final ChatCommonData sender;
    final ChatCommonData target;
    final long activityCode;

    GrabClickListener(ChatAwardHelper host, ChatActionDialog dialog, ChatCommonData sender, ChatCommonData target, long activityCode) {
        this.host = host;
        this.dialog = dialog;
        this.sender = sender;
        this.target = target;
        this.activityCode = activityCode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Skipped when either message has status exactly 1 or the target's participantCode equals
        // the signed-in account code; the dialog is dismissed in every case.
        if (sender.status == 1 || target.status == 1 || target.participantCode == BaseApp.getApplication().getAccountCode())
            return;
        host.submitAwardReceive(sender, activityCode);
    }
}
