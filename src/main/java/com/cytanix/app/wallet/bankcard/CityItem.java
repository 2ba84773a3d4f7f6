/*
 * Holds one city from the area request; toString returns only its name.
 */
package com.cytanix.app.wallet.bankcard;

class CityItem {
	
	String code;
	String name;
	String branchCode;
	
	@Override
	public String toString() {
		return name;
	}
	
}
