/*
 * Finishes the select screen with RESULT_OK and returns the tapped row's entity code to the caller
 * under the extra key_entity_code.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishItemClickListener implements AdapterView.OnItemClickListener {

	final PublishEntitySelect select;

	PublishItemClickListener(PublishEntitySelect select) {
		this.select = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes mEntitys directly, so that list must match what the ListView
		// shows.
		Intent intent = new Intent();
		intent.putExtra("key_entity_code", select.mEntitys.get(position).code);
		select.mActivity.setResult(Activity.RESULT_OK, intent);
		select.mActivity.finish();
	}
}
