/*
 * Copies the picked item's name and code into the popup's employeeName and employeeCode, which the
 * confirm button passes on later. Objects that are not a PickerItem are ignored.
 */
package com.cytanix.app.circle.circlework.invite;

import com.cytanix.app.widgets.picker.PickerListener;

class PickerSelectListener implements PickerListener {
	
	final WorkEmployeePopup popup;

	PickerSelectListener(WorkEmployeePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onSelected(Object pickerObject) {
        if (pickerObject instanceof PickerItem) {
        	PickerItem item = (PickerItem) pickerObject;
            popup.employeeName = item.name;
            popup.employeeCode = item.code;
        }
	}
}
