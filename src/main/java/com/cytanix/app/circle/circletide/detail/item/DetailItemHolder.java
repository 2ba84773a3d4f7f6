/*
 * View holder for a CommentItem row; it keeps the owner as a typed field beside the base
 * DetailHolder reference and exposes its views as public fields for the item to fill.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

class DetailItemHolder extends DetailHolder {
	final CommentItem owner;

	public View rootView;
	public ImageView icon;
	public ImageView headIcon;
	public LinkTextView contentText;
	public LinkTextView subText;
	public LinearLayout container;
	
	DetailItemHolder(CommentItem owner) {
		super(owner);
		this.owner = owner;
	}
}
