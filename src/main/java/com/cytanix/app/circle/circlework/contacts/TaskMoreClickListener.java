/*
 * Handles the more action of a person row. It closes the open slide row and resolves the Integer
 * position tag to its entry, then starts TaskMoreActivity with the adapter's activity, groupId and
 * the entry's accountCode.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.task.TaskMoreActivity;

class TaskMoreClickListener implements View.OnClickListener {

	final ContactListAdapter adapter;
	
    TaskMoreClickListener(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
    	adapter.closeOpenedItem();
    	// The tag must be the Integer position that getView sets on the more view at each bind.
    	int tag = (Integer) v.getTag();
        DetailInfo info = adapter.employees.get(tag);
        TaskMoreActivity.start(adapter.activity, adapter.groupId, info.accountCode);
    }
}
