/*
 * Click handler for a boat row's game button: it keeps the item and the boat from the bind and
 * hands the boat to BoatItem.enterMatch, which starts the join check.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.BoatTide;

class BoatGameClickListener implements View.OnClickListener {

	final BoatItem outer;
	final BoatTide boat;

	BoatGameClickListener(BoatItem outer, BoatTide boat) {
		super();

		this.outer = outer;
		this.boat = boat;
	}

	@Override
	public void onClick(View v) {
		outer.enterMatch(boat);
	}

}
