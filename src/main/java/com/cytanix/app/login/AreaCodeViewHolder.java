/*
 * Holds the name and code text views of one area-code row, so recycled rows skip the view lookups.
 */
package com.cytanix.app.login;

import android.widget.TextView;

/**
 * 区号视图
 *
 */
class AreaCodeViewHolder{
	
	TextView nameView;
	TextView codeView;
	final SelectAreaCodeDialog dialog;
	AreaCodeViewHolder(SelectAreaCodeDialog dialog) {
		this.dialog = dialog;
	}

}
