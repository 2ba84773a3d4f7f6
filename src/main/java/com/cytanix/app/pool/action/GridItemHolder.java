/*
 * Caches the divider, image, weight and check box views of one salt-fish grid cell, so
 * SaltFishGridAdapter's getView can rebind a recycled cell without further findViewById lookups.
 */
package com.cytanix.app.pool.action;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
	final SaltFishGridAdapter adapter;
	
	GridItemHolder(SaltFishGridAdapter adapter){
		this.adapter = adapter;
	}
	
	
	View leftDiv;
	View topDiv;
	View rightDiv;
	View bottomDiv;
	ImageView head;
	ImageView bg;
	TextView weight;
	CheckBox checkBox;
}
