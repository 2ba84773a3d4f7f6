/*
 * Turns a tap on a member row into a request to confirm that member as admin on the add-admin
 * activity.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytanix.app.friend.common.ContactAdapter;

class AddAdminItemClickListener implements AdapterView.OnItemClickListener {
	
	final GroupAddAdminActivity activity;
	
	AddAdminItemClickListener(GroupAddAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter must be a ContactAdapter, and the position is used as given, so that
		// row's item id is the member id passed on.
		ContactAdapter adapter = (ContactAdapter) ((ListView) parent).getAdapter();
		activity.confirmSetAdmin(adapter.getItemId(position));
	}
}
