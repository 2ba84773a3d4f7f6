/*
 * Caches the icon and count views of one tide tool cell, with a link back to its adapter.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;

import com.cytanix.app.circle.circletide.view.ToolAddTextView;

class TideToolHolder {
	final TideToolAdapter adapter;

	public ImageView iconView;
	public ToolAddTextView countView;

	TideToolHolder(TideToolAdapter adapter) {
		this.adapter = adapter;
	}
}
