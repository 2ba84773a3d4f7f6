/*
 * Top-level region entry: a code, a name, and a province list that stays null until it is loaded.
 */
package com.cytanix.app.setup.region;

import java.util.ArrayList;

class Country  {
	
	long code;
	String name;
	ArrayList<Object> provinces;
	
	final RegionPickerPopup popup;
	
	Country(RegionPickerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
