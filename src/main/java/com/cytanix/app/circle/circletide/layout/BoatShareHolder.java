/*
 * View holder for a boat share item that adds its layout and two image views to what
 * ExtendedShareHolder holds.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;

public class BoatShareHolder extends ExtendedShareHolder {

	final BoatShareLayout layout9;

	public ImageView markView, iconView;

	protected BoatShareHolder(BoatShareLayout layout9) {
		super(layout9);
		this.layout9 = layout9;
	}
}
