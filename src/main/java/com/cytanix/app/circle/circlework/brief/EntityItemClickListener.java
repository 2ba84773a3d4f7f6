/*
 * Returns the tapped entity's code as the "entitycode" extra with RESULT_OK and finishes
 * EntitySelectActivity. The code is read from activity.entities by position, so that list's order
 * must match the adapter's.
 */
package com.cytanix.app.circle.circlework.brief;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EntityItemClickListener implements AdapterView.OnItemClickListener {

	final EntitySelectActivity activity;
	
	EntityItemClickListener(EntitySelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("entitycode", activity.entities.get(position).code);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
