/*
 * Receives loaded entries from the friend loader and hands them to the blacklist adapter; filtered
 * results are ignored.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class BlackListCallbackListener implements FriendListCallback {

    final SetupBlackListActivity activity;

    BlackListCallbackListener(SetupBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendsLoaded(ArrayList<CytanixMap> entrieList) {
        // Loads arriving before the adapter exists are dropped; setItems empties the passed list
        // after copying it.
        if (activity.blackListAdapter != null) {
            activity.blackListAdapter.setItems(entrieList);
        }
    }

    @Override
    public void onFriendsFiltered(ArrayList<CytanixMap> filteredEntries) {
    }
}
