/*
 * Sends the remove-from-blacklist request once the user confirms, using the friend bound to the
 * row's tag.
 */
package com.cytanix.app.setup;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RemoveConfirmListener implements View.OnClickListener {

    final BlackListAdapter outer;
    final BlackListItemTag tag;
    final ConfigurableDialog dialog;

    RemoveConfirmListener(BlackListAdapter outer, BlackListItemTag tag, ConfigurableDialog dialog) {
        this.outer = outer;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CytanixMap map = new CytanixMap();
        // The friend id goes under key 1536 and 0L under key 708, and both are sent with the
        // FRIEND_BLACK instruction.
        map.put(1536, tag.friendId);
        map.put(708, 0L);

        // The result callback receives this listener so it can reach the tag's entry and the
        // adapter.
        outer.activity.submit(2, InsFriend.FRIEND_BLACK, map, new RemoveResultCallback(this));
        // The dialog closes right after submission, before any result arrives.
        dialog.dismiss();
    }
}
