/*
 * Holds a province and its cities; a null or empty city list makes the popup fetch them.
 */
package com.cytanix.app.wallet.bankcard;

import java.util.ArrayList;

class ProvinceItem {
	
	String code;
	String name;
	ArrayList<Object> cities;
	
	@Override
	public String toString() {
		return name;
	}

}
