/*
 * Applies an area choice from SelectAreaCodeDialog to the register screen. Row 3 shows only its
 * name and sets mode 1; other rows show "name(code)" and set mode 0. The input mode is then
 * updated, the area code is stored, and the popup closes.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;

class RegisterItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterActivity activity;
	final SelectAreaCodeDialog popup;
	
	RegisterItemClickListener(RegisterActivity activity, SelectAreaCodeDialog popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 3) {
			activity.areaTv.setText(popup.getName(position));
			activity.mode = 1;
		} else {
			activity.areaTv.setText(popup.getName(position) + "(" + popup.getCode(position) + ")");
			activity.mode = 0;
		}
		activity.updateInputMode();
		// This runs after updateInputMode, so that call still sees the previous area code.
		activity.areaCode = popup.getCode(position);
		popup.dismiss();
	}

}
