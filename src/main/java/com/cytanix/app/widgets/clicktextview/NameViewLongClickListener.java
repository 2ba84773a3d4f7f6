/*
 * Forwards a long press on a ClickTextView to its onLongClickListener, sharing the isTextClick
 * flag with span and plain click handling.
 */
package com.cytanix.app.widgets.clicktextview;

import android.view.View;

class NameViewLongClickListener implements View.OnLongClickListener {

	final ClickTextView view;
	
	NameViewLongClickListener(ClickTextView view) {
		this.view = view;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// When the listener runs, the flag is not cleared here; the next click clears it.
		if(!view.isTextClick && null != view.onLongClickListener){
			// The listener's own return value decides whether the long press is consumed.
			return view.onLongClickListener.onNameLongClick(v);
		}
		view.isTextClick = false;
		// Returning false lets the regular click still follow.
		return false;
	}
	
}
