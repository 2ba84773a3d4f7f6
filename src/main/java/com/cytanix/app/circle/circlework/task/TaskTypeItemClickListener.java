/*
 * Reports the tapped type's name (key 256) and value (key 48) to the dialog's listener if one is
 * set, then closes the dialog either way.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.AdapterView;

class TaskTypeItemClickListener implements AdapterView.OnItemClickListener {

	final TaskTypeDialog dialog;
	
	TaskTypeItemClickListener(TaskTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dialog.listener != null) {
		    dialog.listener.onTypePicked((dialog.items.get(position).getString(256)), (dialog.items.get(position).getLong(48)));
		}
        dialog.dismiss();
	}

}
