/*
 * Closes the shared picker popup, then applies its selection to whichever field opened it: sex,
 * animal or constellation. The zero-based index is shifted by one, so the first entry saves as 1.
 * An unmatched target only closes the popup.
 */
package com.cytanix.app.setup.personal;

import android.view.View;
import android.view.View.OnClickListener;

class PersonPickerConfirmListener implements OnClickListener {

	final SetupPersonActivity activity;
	
	PersonPickerConfirmListener(SetupPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.pickerPopup.dismiss();
		
		int curNo = this.activity.picker.getSelectedIndex();
		if (this.activity.pickerTarget == this.activity.sexTv) {
			this.activity.updateSex(curNo + 1);
		} else if (this.activity.pickerTarget == this.activity.animalTv) {
			this.activity.updateAnimal(curNo + 1);
		} else if (this.activity.pickerTarget == this.activity.constellationTv) {
			this.activity.updateConstellation(curNo + 1);
		}
	}

}
