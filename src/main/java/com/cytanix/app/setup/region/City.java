/*
 * Leaf entry of the region picker, holding a city code and a display name.
 */
package com.cytanix.app.setup.region;

class City {

	long code;
	String name;
	
	final RegionPickerPopup popup;
	
	City(RegionPickerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
