/*
 * Middle region level: a code, a name, and a city list cached on first load, null until then.
 */
package com.cytanix.app.setup.region;

import java.util.ArrayList;

class Province {
	
	long code;
	String name;
	ArrayList<Object> cities;
	
	final RegionPickerPopup popup;
	
	Province(RegionPickerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
