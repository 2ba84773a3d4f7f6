/*
 * Extends the shared row holder with one text view, tied to a ScaleShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.TextView;

public class ScaleShareHolder extends ExtendedShareHolder {
	public TextView titleView5;

	protected ScaleShareHolder(ScaleShareLayout layout) {
		super(layout);
	}
}
