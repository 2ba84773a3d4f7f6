/*
 * Dismisses the popup and then reports its current name and code to the listener, which must
 * already be set through setListener.
 */
package com.cytanix.app.circle.circlework.invite;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener {
	
	final WorkEmployeePopup popup;
	
	PopupConfirmClickListener(WorkEmployeePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		popup.listener.onSelect(popup.employeeName, popup.employeeCode);
	}
}
