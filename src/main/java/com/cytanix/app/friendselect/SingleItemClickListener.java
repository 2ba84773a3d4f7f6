package com.cytanix.app.friendselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;

/**
 * Reports a single choice for rows with a non-empty remark (key 256) and for the self row.
 */
class SingleItemClickListener implements AdapterView.OnItemClickListener {

	final SelectFriendSingleFragment fragment;
	
	SingleItemClickListener(SelectFriendSingleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap map = ((ContactAdapter) ((ListView) parent).getAdapter()).getMapAt(position);
		String remark = map.getString(256);
		// The self row appended by SingleFriendListCallback has no remark.
		if (DataUtil.isNotEmpty(remark) || map.getLong(48) == fragment.app.getAccountCode()) {
			fragment.listener.chooseSingleClicked(map);
		}
	}

}
