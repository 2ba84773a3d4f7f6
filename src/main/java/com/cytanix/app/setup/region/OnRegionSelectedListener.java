/*
 * Receives the joined country, province and city names together with the chosen city's code.
 */
package com.cytanix.app.setup.region;

public interface OnRegionSelectedListener {

	public void onRegionSelected(String regionDesc, long lastCode);
}
