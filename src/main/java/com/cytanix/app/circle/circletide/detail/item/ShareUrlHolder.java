/*
 * View holder for a shared link row, adding the card container, icon, title and description views
 * that ShareUrlItem.createContentView fills in.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ShareUrlHolder extends ShareItemHolder {

	final ShareUrlItem outer;
	
	public View container;
	public ImageView iconView;
	public TextView titleView;
	public TextView locationView;
	
	ShareUrlHolder(ShareUrlItem adapter) {
		super(adapter);

		outer = adapter;
	}
	
}
