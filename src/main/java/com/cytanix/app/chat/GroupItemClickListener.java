/*
 * Handles taps in the invite group list. It reads the tapped row's map from the list's
 * ContactAdapter and passes it to the fragment's selectListener.
 */
package com.cytanix.app.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final ChatUrlSelectGroupActivity.SelectInviteGroupFragment fragment;

    GroupItemClickListener(ChatUrlSelectGroupActivity.SelectInviteGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View view, int position, long id) {
        // The casts require the AdapterView to be a ListView backed by a ContactAdapter.
        CytanixMap chat = ((ContactAdapter) ((ListView) p).getAdapter()).getMapAt(position);
        String name = chat.getString(2307);
        // Rows with an empty string under key 2307 are ignored, so only named entries reach
        // chooseGroupClicked.
        if (DataUtil.isNotEmpty(name)) {
            fragment.selectListener.chooseGroupClicked(chat);
        }
    }
}
