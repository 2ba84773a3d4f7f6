package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for gift shares, keeping the typed gift layout.
 */
public class GiftHolder extends ExtendedShareHolder {

	final GiftShareLayout layout11;

	public ProgressBar progressBar;
	public ImageView iconView, markView;
	public TextView titleView9;
	public View view;

	protected GiftHolder(GiftShareLayout layout11) {
		super(layout11);
		this.layout11 = layout11;
	}
}
