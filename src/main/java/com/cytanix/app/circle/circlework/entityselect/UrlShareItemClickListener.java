/*
 * Returns the tapped row's TypeInfo to the caller as the extra info, with RESULT_OK, and closes
 * the select screen.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;

class UrlShareItemClickListener implements AdapterView.OnItemClickListener {
	final UrlShareSelect select;

	UrlShareItemClickListener(UrlShareSelect select) {
		this.select = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TypeInfo info = select.mEntitys.get(position);

		Intent intent = new Intent();
		// Putting TypeInfo into an Intent compiles only if TypeInfo is Serializable or Parcelable.
		intent.putExtra("info", info);
		select.mActivity.setResult(CytanixActivity.RESULT_OK, intent);
		select.mActivity.finish();
	}
}
