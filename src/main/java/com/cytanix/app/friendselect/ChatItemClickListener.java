/*
 * Item click handler for the chat selector list. It fetches the tapped row's map through the
 * list's ContactAdapter and reports it with chooseRecentlyClicked only when the row's key 256
 * string is non-empty; rows without it are ignored.
 */
package com.cytanix.app.friendselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;

class ChatItemClickListener implements AdapterView.OnItemClickListener {

	final SelectChatFragment fragment;
	
	ChatItemClickListener(SelectChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap map = ((ContactAdapter) ((ListView) parent).getAdapter()).getMapAt(position);
		String remark = map.getString(256);
		if (DataUtil.isNotEmpty(remark)) {
			fragment.selectEvent.chooseRecentlyClicked(map);
		}
	}

}
