/*
 * Caches the container, icon and name views of one shop tool cell, with a link back to its
 * adapter.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShopToolHolder {
	final ShopToolAdapter adapter;
	
	public RelativeLayout containerView;
	public ImageView iconView;
	public TextView nameView;
	
	ShopToolHolder(ShopToolAdapter adapter) {
		this.adapter = adapter;
	}
}
