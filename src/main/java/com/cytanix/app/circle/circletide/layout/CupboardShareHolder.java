/*
 * View holder for a cupboard share item that adds its layout reference and one icon view to the
 * inherited holder fields.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;

public class CupboardShareHolder extends ExtendedShareHolder {

	final CupboardShareLayout layout10;

	public ImageView iconView;

	protected CupboardShareHolder(CupboardShareLayout layout10) {
		super(layout10);
		this.layout10 = layout10;
	}
}
