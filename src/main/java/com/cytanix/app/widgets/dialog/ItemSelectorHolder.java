/*
 * Caches the text and icon views of one ItemSelectorAdapter row in the row's tag.
 */
package com.cytanix.app.widgets.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ItemSelectorHolder {
	
	final ItemSelectorDialog dialog;
	
	TextView contentView;
	
	ImageView headView;
	
	ItemSelectorHolder(ItemSelectorDialog dialog) {
		this.dialog = dialog;
	}
}
