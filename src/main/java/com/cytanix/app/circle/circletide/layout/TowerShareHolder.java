/*
 * Extends the shared row holder with two text views and a build button, and ties it to a
 * TowerShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.Button;
import android.widget.TextView;

public class TowerShareHolder extends ExtendedShareHolder {
	public TextView titleView7;
	public TextView subtitleView2;
	public Button buildButton;

	protected TowerShareHolder(TowerShareLayout layout) {
		super(layout);
	}
}
