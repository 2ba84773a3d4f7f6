/*
 * Dismisses the dialog on click and, unless the guard stops it, asks the host to submit an award
 * join for the message with the stored code.
 */
package com.cytanix.app.chat.message;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.dialog.ChatActionDialog;

class GrabConfirmClickListener implements View.OnClickListener {

    final ChatAwardHelper host;
    final ChatActionDialog dialog;
    final ChatCommonData message;
    final ChatCommonData target;
    final long code;

    GrabConfirmClickListener(ChatAwardHelper host, ChatActionDialog dialog, ChatCommonData message, ChatCommonData target, long code) {
        this.host = host;
        this.dialog = dialog;
        this.message = message;
        this.target = target;
        this.code = code;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Status is compared exactly to 1, so a status with other bits also set, such as 3, does
        // not block; the target's accountCode is what is matched against the signed-in account.
        if (message.status == 1 || target.status == 1 || target.accountCode == BaseApp.getApplication().getAccountCode())
            return;
        host.submitAwardJoin(message, code);
    }
    
}
