/*
 * Sends the friend-delete request once the user confirms deletion of a blacklisted contact.
 */
package com.cytanix.app.setup;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener {

    final BlackListAdapter outer;
    final BlackListItemTag tag;
    final ConfigurableDialog dialog;

    DeleteConfirmListener(BlackListAdapter outer, BlackListItemTag tag, ConfigurableDialog dialog) {
        this.outer = outer;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CytanixMap map = new CytanixMap();
        // Only the friend id from the tag, at key 1536, goes into the request.
        map.put(1536, tag.friendId);

        // The result callback receives this listener so that it can reach both the tag and the
        // adapter when removing the row.
        outer.activity.submit(2, InsFriend.FRIEND_DELETE, map, new DeleteResultCallback(this));
        // The dialog closes right after submission, before any result arrives.
        dialog.dismiss();
    }
}
