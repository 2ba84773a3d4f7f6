/*
 * Holds a main list row's child views so a recycled row can skip findViewById. Each array keeps
 * one view per repeated slot in the row.
 */
package com.cytanix.app.cupboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CupboardMainViewHolder {

	final CupboardMainAdapter adapter;
	
	ImageView associationIcon;
	TextView nameText;
	TextView[] countTexts;
	ImageView[] icons;
	ImageView[] unreadIcons;
	TextView placeNumText;
	LinearLayout numLayout;
	View[] countLayouts;
	View[] numLayouts;
	int viewType;
	
	CupboardMainViewHolder(CupboardMainAdapter adapter) {
		this.adapter = adapter;
	}
}
