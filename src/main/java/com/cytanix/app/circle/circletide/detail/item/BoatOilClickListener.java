/*
 * Click handler for a boat row's oil button: it keeps the item and the boat from the bind and
 * passes the boat to BoatItem.refuel on each click.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.BoatTide;

class BoatOilClickListener implements View.OnClickListener {

	final BoatItem outer;
	final BoatTide boat;

	BoatOilClickListener(BoatItem outer, BoatTide boat) {
		super();

		this.outer = outer;
		this.boat = boat;
	}

	@Override
	public void onClick(View v) {
		outer.refuel(boat);
	}

}
