/*
 * Confirm-button handler that closes the popup and then reports the picked region.
 */
package com.cytanix.app.setup.region;

import android.view.View;

class RegionConfirmListener implements View.OnClickListener {

	final RegionPickerPopup popup;

	RegionConfirmListener(RegionPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		// Reports only when all three wheels have a selection. Names are joined without a
		// separator, so "A", "B" and "C" give "ABC", passed along with the city's code.
		// regionListener must be set by then.
		if (popup.countryPicker.getSelected() != null) {
			String region = ((Country) popup.countryPicker.getSelected()).name;
			if (popup.provincePicker.getSelected() != null) {
				region += ((Province) popup.provincePicker.getSelected()).name;
				if (popup.cityPicker.getSelected() != null) {
					region += ((City) popup.cityPicker.getSelected()).name;
					popup.regionListener.onRegionSelected(region, ((City) popup.cityPicker.getSelected()).code);
				}
			}
		}
	}
}
