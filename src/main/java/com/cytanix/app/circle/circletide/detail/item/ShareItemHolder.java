/*
 * Base holder for views shared by every share row. Subclasses add the views for their own content.
 * The holder never assigns its public fields, so each one stays null until it is set from outside.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.widgets.ExpandableTextView;

public class ShareItemHolder extends DetailHolder {
	
	/**
	 * Kept next to DetailHolder's owner so that ShareItem members can be reached without a cast.
	 */
	final ShareItem shareItem;
	
	protected ShareItemHolder(ShareItem owner) {
		super(owner);
		this.shareItem = owner;
	}

	public ImageView avatarImage;
	public TextView nameText;
	public TextView timeText; 
	/**
	 * An array of image views for the row's seal icons.
	 */
	public ImageView[] sealImages;
	public ImageView moreImage;
	public ExpandableTextView contentView;
	public LinearLayout contentLayout;
	public LinkTextView typeText;
	public ImageView showMoreImage;
	public TextView feedText;
	public TextView actionText;
	public TextView praiseText;
	public TextView commentText;
	public ImageView expandIcon;
}
