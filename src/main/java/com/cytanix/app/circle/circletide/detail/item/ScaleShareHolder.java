package com.cytanix.app.circle.circletide.detail.item;

import android.widget.TextView;

/**
 * Holds the single text view of the scale content area.
 */
public class ScaleShareHolder extends ShareItemHolder {
	
	final ScaleShareAdapter scaleAdapter;
	
	protected ScaleShareHolder(ScaleShareAdapter owner) {
		super(owner);
		this.scaleAdapter = owner;
	}

	public TextView scaleText;
}
