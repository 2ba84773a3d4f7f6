/*
 * Finishes the SignEntitySelect picker: a tap hands the item at that position back to the sign
 * dialog and closes the picker.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen TypeInfo under "key_entity" with result code 100, the code the sign dialog
 * reads as a company pick, and closes the screen.
 */
class SignItemClickListener implements AdapterView.OnItemClickListener {

	final SignEntitySelect select;

	SignItemClickListener(SignEntitySelect select) {
		this.select = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes mEntitys directly, so the list must be in the same order as the rows
		// shown.
		intent.putExtra("key_entity", select.mEntitys.get(position));
		select.mActivity.setResult(100, intent);
		select.mActivity.finish();
	}
}
