/*
 * Extends the shared row holder with one image view and one text view, and ties it to a
 * ReleaseShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.TextView;

public class ReleaseShareHolder extends ExtendedShareHolder {
	public ImageView iconView;
	public TextView titleView4;
	
	protected ReleaseShareHolder(ReleaseShareLayout layout) {
		super(layout);
	}
}
