/*
 * Item click handler for the group list. It fetches the tapped row's map through the list's
 * ContactAdapter and reports it with chooseGroupClicked only when the row's key 2307 string is
 * non-empty; rows without it are ignored.
 */
package com.cytanix.app.friendselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

	final SelectGroupFragment fragment;
	
	GroupItemClickListener(SelectGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap map = ((ContactAdapter) ((ListView) parent).getAdapter()).getMapAt(position);
		String name = map.getString(2307);
		if (DataUtil.isNotEmpty(name)) {
			fragment.listener.chooseGroupClicked(map);
		}
	}

}
