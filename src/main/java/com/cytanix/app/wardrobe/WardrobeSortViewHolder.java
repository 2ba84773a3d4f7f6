/*
 * Caches a sort grid cell's picture and frame views, found once at inflate time, so
 * WardrobeSortAdapter can rebind recycled cells.
 */
package com.cytanix.app.wardrobe;

import android.view.View;
import android.widget.ImageView;

class WardrobeSortViewHolder {

	final WardrobeSortAdapter adapter;
	
	ImageView picImage;
	View picLayout;

	WardrobeSortViewHolder(WardrobeSortAdapter adapter) {
		this.adapter = adapter;
	}

}
