/*
 * Extends the shared row holder with two text views, an image view and a root view for a URL
 * share, and ties it to a UrlShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class UrlShareHolder extends ExtendedShareHolder {
	public TextView titleView8;
	public TextView subtitleView3;
	public ImageView imageView;
	public View rootView;
	
	UrlShareHolder(UrlShareLayout layout) {
		super(layout);
	}
	

}
