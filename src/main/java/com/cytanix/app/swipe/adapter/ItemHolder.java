/*
 * Plain holder of view references for one row of SwipeResultAdapter; it has no logic, and its
 * public fields are only assigned and read by code outside this class.
 */
package com.cytanix.app.swipe.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.dragview.MultipleTextView;

class ItemHolder{
	/**
	 * Adapter passed at construction; final, so a holder stays tied to the one adapter that
	 * created it.
	 */
	final SwipeResultAdapter owner;

	public View root;

	// content
	public TextView contentText;
	public RelativeLayout imageLayout;
	public ImageView[] pageIcons;
	public ViewPager imagePager;
	
	public MultipleTextView tagText;
	public TextView countText;
	
	public View footerView;
	public ImageView icon;
	public View divider;
	public TextView titleText;
	public TextView timeText;
	
	// buttons row
	public View actionView;
	public TextView dateText;
	public ImageView likeIcon;
	public ImageView commentIcon;
	public ImageView moreIcon;
	
	public ImageView[] sealIcons;
	public ImageView headIcon;
	public TextView nameText; 
	
	ItemHolder(SwipeResultAdapter owner) {
		this.owner = owner;
	}
}
