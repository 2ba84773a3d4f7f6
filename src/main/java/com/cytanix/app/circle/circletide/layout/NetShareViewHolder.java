/*
 * Holder for a net share row; it adds an image and a button to the extended share fields and keeps
 * its owning layout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.Button;
import android.widget.ImageView;

public class NetShareViewHolder extends ExtendedShareHolder {

	public ImageView netIv;
	public Button netBtn;

	final NetShareLayout netShareLayout;

	protected NetShareViewHolder(NetShareLayout netShareLayout) {
		super(netShareLayout);
		this.netShareLayout = netShareLayout;
	}

}
