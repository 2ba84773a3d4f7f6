/*
 * View holder for a gift share item. It keeps its layout plus a progress bar, brand and cartoon
 * images, a text view and a brand container view, all public fields.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GiftHolder extends ExtendedShareHolder {

	final GiftShareLayout layout11;

	public ProgressBar feedPb;
	public ImageView brandIv, cartoonIv;
	public TextView fortuneTv;
	public View brandView;

	protected GiftHolder(GiftShareLayout layout11) {
		super(layout11);
		this.layout11 = layout11;
	}
}
