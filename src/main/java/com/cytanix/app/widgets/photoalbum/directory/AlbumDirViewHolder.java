/*
 * Holds the child views of one directory row, so a recycled row skips repeated findViewById
 * lookups.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AlbumDirViewHolder {

	final AlbumDirAdapter adapter;
	AlbumDirViewHolder(AlbumDirAdapter adapter) {
		this.adapter = adapter;
	
	}
	
	View root;
	TextView countText;
	TextView nameText;
	ImageView icon, checkIcon;
}
