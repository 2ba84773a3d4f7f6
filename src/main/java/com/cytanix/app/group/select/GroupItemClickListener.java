/*
 * Handles taps on a group row. It reads the tapped row's map from the ListView's ContactAdapter
 * and, if the row has a name, reports it to the fragment's selectEvent listener, which in
 * GroupInviteAddActivity starts the invite request.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ContactAdapter;
import com.cytanix.app.group.select.GroupInviteAddActivity.SelectInviteGroupFragment;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

	final SelectInviteGroupFragment fragment;

	GroupItemClickListener(SelectInviteGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContactAdapter adapter = (ContactAdapter) ((ListView) parent).getAdapter();
		CytanixMap itemMap = adapter.getMapAt(position);

		// Rows without a non-empty string under key 2307 are ignored, so a tap on such a row has
		// no effect.
		if (DataUtil.isNotEmpty(itemMap.getString(2307))) {
			fragment.selectEvent.chooseGroupClicked(itemMap);
		}
	}

}
