package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the pond content area, filled by PondShareItem.createContentView before any bind.
 */
public class PondShareHolder extends ShareItemHolder {
	
	final PondShareItem pondItem;
	
	protected PondShareHolder(PondShareItem owner) {
		super(owner);
		this.pondItem = owner;
	}

	public TextView contentText;
	public TextView countText;
	public TextView timeText2;
	public ImageView fishButton;
}
