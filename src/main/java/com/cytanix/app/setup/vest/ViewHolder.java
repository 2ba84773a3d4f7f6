/*
 * Caches the row's child views for VestSubAccountAdapter so a recycled row can be rebound without
 * looking them up again.
 */
package com.cytanix.app.setup.vest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	public View divider;
	public ImageView headIcon;
	public TextView nameText;
	public TextView typeText;
	public ImageView switchIcon;

	final VestSubAccountAdapter adapter;
	
	public ViewHolder(VestSubAccountAdapter adapter) {
		this.adapter = adapter;
	}
	
}
