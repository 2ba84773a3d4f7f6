/*
 * Applies the day picker's current choice: that option's text goes into the day field, the award
 * texts are recomputed, and the popup closes.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import java.util.ArrayList;

class OptionClickListener implements View.OnClickListener {

	final DragonboatPublishActivity activity;
	final ArrayList options;
	
	OptionClickListener(DragonboatPublishActivity activity, ArrayList options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(View v) {
		
		// The picker index is used directly as a position in options, so it must lie within the
		// list, or ArrayList.get throws.
		int index = activity.dayPicker.getCurrentIndex();
		activity.dayText.setText((CharSequence)options.get(index));
		activity.refreshAwardTexts(activity.level);
		activity.dayPopup.dismiss();
	}

}
