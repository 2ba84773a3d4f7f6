/*
 * Holder for the empty layout that keeps that layout and a view, which is filled in after
 * construction.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

class EmptyHolder extends BaseViewHolder {
	
	final EmptyLayout layout;
	
	public View view;
	
	EmptyHolder(EmptyLayout layout) {
		this.layout = layout;
	}
}
