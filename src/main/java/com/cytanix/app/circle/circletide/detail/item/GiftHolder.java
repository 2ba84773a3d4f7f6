/*
 * Extends the share item views with the gift content views that GiftItem fills, and keeps a typed
 * reference to that GiftItem.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GiftHolder extends ShareItemHolder {
	
	public View headerView;
	public ImageView brandIcon;
	public ImageView cartoonIcon;
	public TextView fortuneText;
	public ProgressBar feedProgress;
	
	final GiftItem owner;
	
	protected GiftHolder(GiftItem item) {
		super(item);
		owner = item;
	}

}
