/*
 * View holder for a boat share row, adding the game and oil buttons that
 * BoatItem.createContentView sets.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;

public class BoatHolder extends ShareItemHolder {

	final BoatItem outer;

	public ImageView gameButton;
	public ImageView oilButton;

	protected BoatHolder(BoatItem adapter) {
		super(adapter);

		outer = adapter;
	}

}
