/*
 * Extends the shared row holder with a button image and three text views for a pond share row, and
 * ties it to a PondShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.TextView;

public class PondShareHolder extends ExtendedShareHolder {
	public ImageView fishBtn;
	public TextView pondTv;
	public TextView pondTimeTv;
	public TextView pondCountTv;


	protected PondShareHolder(PondShareLayout layout) {
		super(layout);
	}
}
