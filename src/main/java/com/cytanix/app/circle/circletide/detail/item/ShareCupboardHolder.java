/*
 * View holder for a ShareCupboardItem; it adds the go-see button image to the fields inherited
 * from ShareItemHolder.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;

public class ShareCupboardHolder extends ShareItemHolder {
	final ShareCupboardItem owner;
	
	public ImageView goSeeButton;
	
	protected ShareCupboardHolder(ShareCupboardItem owner) {
		super(owner);
		this.owner = owner;
	}

}
