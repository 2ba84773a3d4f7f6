/*
 * Extends the shared row holder with a text view, an image view and a container view for a paper
 * share's link, and ties it to a PaperShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaperShareHolder extends ExtendedShareHolder {

	public TextView urlTv;
	public ImageView urlIv;
	public View urlView;

	PaperShareHolder(PaperShareLayout layout) {
		super(layout);
	}

}
