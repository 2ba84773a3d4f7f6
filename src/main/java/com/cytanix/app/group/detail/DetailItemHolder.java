/*
 * Pairs a dialog reference with the text view that shows its name.
 */
package com.cytanix.app.group.detail;

import android.widget.TextView;

class DetailItemHolder {

	final GroupOptionDialog item;
	TextView nameView;
	
	DetailItemHolder(GroupOptionDialog item) {
		super();
		this.item = item;
	}
}
