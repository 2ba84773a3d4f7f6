/*
 * Confirm handler for the delete dialog. It submits a friend delete request keyed by friendCode,
 * with DeleteFriendCallback handling the reply. The dialog is dismissed right after submitting,
 * without waiting for the result.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteFriendClick implements View.OnClickListener {

    final FriendDetailActivity activity;
    final ConfigurableDialog dialog;

    DeleteFriendClick(FriendDetailActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CytanixMap params = new CytanixMap();
        params.put(1536, activity.friendCode);
        activity.submit(2, InsFriend.FRIEND_DELETE, params, new DeleteFriendCallback(this));
        dialog.dismiss();
    }
}
