/*
 * Finishes the DirayEntitySelect picker: a tap returns the item at that position to the calling
 * screen and closes the picker.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen TypeInfo under "key_entity" with RESULT_OK and closes the screen.
 */
class DirayItemClickListener implements AdapterView.OnItemClickListener {

	final DirayEntitySelect select;

	DirayItemClickListener(DirayEntitySelect select) {
		this.select = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes mEntitys directly, so the list must be in the same order as the rows
		// shown.
		intent.putExtra("key_entity", select.mEntitys.get(position));
		select.mActivity.setResult(Activity.RESULT_OK, intent);
		select.mActivity.finish();
	}
}
