/*
 * Adds the image view and the button that a net share card shows to the base card views.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.Button;
import android.widget.ImageView;

public class NetShareHolder extends ShareItemHolder {

	final NetShareItem owner6;
	
	protected NetShareHolder(NetShareItem owner) {
		super(owner);
		owner6 = owner;
	}
	
	public ImageView imageView;
	
	public Button button;
	
}
