package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

/**
 * Holds the views of an action row; owner is the ActionItem that created it.
 */
class ActionHolder extends DetailHolder {
	
	public View divider;
	public ImageView icon;
	public ImageView headIcon;
	public LinkTextView text;
	
	final ActionItem owner;
	
	ActionHolder(ActionItem item) {
		super(item);
		this.owner = item;
	}
}
