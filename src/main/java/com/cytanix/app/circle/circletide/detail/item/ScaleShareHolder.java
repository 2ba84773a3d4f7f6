/*
 * Holder for one scale share row that adds a scale text view to the shared row views.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.TextView;

public class ScaleShareHolder extends ShareItemHolder {
	
	/**
	 * This typed owner lets callers reach ScaleShareItem members without a cast.
	 */
	final ScaleShareItem scaleItem;
	
	protected ScaleShareHolder(ScaleShareItem owner) {
		super(owner);
		this.scaleItem = owner;
	}

	public TextView scaleText;
}
