/*
 * Handles a tap in the area code list: the code at the tapped row is copied into the login
 * screen's area text view, and the picker dialog closes.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

class AreaItemListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;
	final SelectAreaCodeDialog dialog;
	
	             AreaItemListener(LoginActivity activity, SelectAreaCodeDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.mAreaTv.setText(dialog.getCode(position));
		dialog.dismiss();
	}
}
