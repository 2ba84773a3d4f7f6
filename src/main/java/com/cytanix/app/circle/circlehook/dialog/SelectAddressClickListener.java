/*
 * Handles the company choice in the category dialog. It clears the app's registered listeners,
 * then starts the entity selection screen with the address book select class and the dialog's
 * selectType. The dialog is dismissed last.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.app.Activity;
import android.view.View;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.entity.AddressBookEntitySelect;
import com.cytanix.app.circle.circlehook.entity.CircleHookEntitySelectActivity;

class SelectAddressClickListener implements View.OnClickListener {
	
	final CategorySelectDialog dialog;
	
	SelectAddressClickListener(CategorySelectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		CytanixApp.getInstance().clearListeners();
		CircleHookEntitySelectActivity.start((Activity) dialog.context, null, AddressBookEntitySelect.class, dialog.selectType);
		dialog.dismiss();
	}
}
