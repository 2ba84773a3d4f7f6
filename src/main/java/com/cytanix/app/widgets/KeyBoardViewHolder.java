/*
 * Caches one keyboard cell's label and icon so recycled cells skip findViewById.
 */
package com.cytanix.app.widgets;

import android.widget.ImageView;
import android.widget.TextView;

class KeyBoardViewHolder {

	final KeyBoardAdapter adapter;
	
	KeyBoardViewHolder(KeyBoardAdapter adapter) {
		this.adapter = adapter;
	}
	
	/** 按键文字 */
	TextView label;
	/** 图标 */
	ImageView icon;
}
