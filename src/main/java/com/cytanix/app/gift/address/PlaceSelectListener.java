/*
 * Handles a region picked in the popup: it closes the popup, shows the region's name and stores
 * its code as cityCode, which the editor sends on save. provinceCode is left unchanged.
 */
package com.cytanix.app.gift.address;

import com.cytanix.app.setup.region.OnRegionSelectedListener;

class PlaceSelectListener implements OnRegionSelectedListener{

	final GiftAddressEditActivity activity;
	
	PlaceSelectListener(GiftAddressEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRegionSelected(String name, long regionCode) {
		activity.placeDialog.dismiss();
		activity.placeText.setText(name);
		activity.cityCode = regionCode;
	}

}
