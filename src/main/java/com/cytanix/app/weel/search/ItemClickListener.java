/*
 * Returns the tapped friend's key-48 value as the long extra "code" with RESULT_OK and closes
 * WeelSearchObjectActivity. The tapped position indexes friendList directly, so the list and the
 * shown rows must keep the same order.
 */
package com.cytanix.app.weel.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped friend's code back to the search screen as the search object.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final WeelSearchObjectActivity activity;

	ItemClickListener(WeelSearchObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("code", activity.friendList.get(position).getLong(48));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
