package com.cytanix.app.friendselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;

/**
 * Reports a single choice only for rows with a non-empty remark (key 256).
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
		// The self row appended by SingleFriendListCallback has no remark, so tapping it does
		// nothing.
		if (DataUtil.isNotEmpty(remark)) {
			fragment.listener.chooseSingleClicked(map);
		}
	}

}
