/*
 * Forwards a click on a boat share row to the owning layout's doAddOil, passing the BoatTide the
 * listener was built with.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.BoatTide;

class BoatOilClickListener implements View.OnClickListener {
	
	final BoatShareLayout layout;
	final BoatTide item;
	
	BoatOilClickListener(BoatShareLayout layout, BoatTide item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		layout.doAddOil(item);
	}
	
}
