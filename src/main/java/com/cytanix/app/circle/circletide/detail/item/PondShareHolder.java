package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the pond content area, filled by PondShareAdapter.createContentView before any bind.
 */
public class PondShareHolder extends ShareItemHolder {
	
	final PondShareAdapter pondAdapter;
	
	protected PondShareHolder(PondShareAdapter owner) {
		super(owner);
		this.pondAdapter = owner;
	}

	public TextView contentText;
	public TextView countText;
	public TextView timeText2;
	public ImageView fishButton;
}
