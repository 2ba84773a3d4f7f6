/*
 * Caches one folder row's count, icon, name and root views, so a recycled row skips repeated
 * lookups.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AlbumDirViewHolder {
	public TextView countView;
	public ImageView icon;
	public TextView nameView;
	public View rootView;
	
	final AlbumDirAdapter adapter;
	
	AlbumDirViewHolder(AlbumDirAdapter ada) {
		adapter = ada;
	}
}
