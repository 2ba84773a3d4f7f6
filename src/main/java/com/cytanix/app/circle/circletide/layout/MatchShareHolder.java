/*
 * View holder for a match share item that adds its layout reference and the match button image to
 * the inherited holder.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;

public class MatchShareHolder extends ExtendedShareHolder {
	
	final MatchShareLayout layout12;
	
	public ImageView matchBtn;
	
	protected MatchShareHolder(MatchShareLayout layout12) {
		super(layout12);
		this.layout12 = layout12;
	}
}
