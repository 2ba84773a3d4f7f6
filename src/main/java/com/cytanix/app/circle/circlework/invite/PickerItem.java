/*
 * Pairs a numeric code with a display name for the employee picker; toString returns the name.
 */
package com.cytanix.app.circle.circlework.invite;

class PickerItem {

	private final WorkEmployeePopup owner;
	
	PickerItem(WorkEmployeePopup owner){
		this.owner = owner;
	}
	long code;
	String name;
	@Override
	public String toString() {
		return this.name;
	}
}
