/*
 * View holder for a TowerItem row, adding a title, a summary and an action button to the shared
 * row views.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.Button;
import android.widget.TextView;

public class TextHolder extends ShareItemHolder {

	final TowerItem outer;

	public TextView titleView;

	public TextView summaryView;

	public Button actionButton;

	protected TextHolder(TowerItem adapter) {
		super(adapter);

		outer = adapter;
	}

}
