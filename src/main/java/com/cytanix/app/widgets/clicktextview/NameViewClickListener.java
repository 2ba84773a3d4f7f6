/*
 * Forwards a tap on a ClickTextView to its onClickListener's onNameClick with the view's name,
 * reading and then resetting the isTextClick flag that span clicks share with this listener.
 */
package com.cytanix.app.widgets.clicktextview;

import android.view.View;

class NameViewClickListener implements View.OnClickListener {

	final ClickTextView view;
	
	NameViewClickListener(ClickTextView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		// A span click sets isTextClick first, so a tap on a span skips the name click.
		if(!view.isTextClick && null != view.onClickListener){
			view.onClickListener.onNameClick(v, view.name);
		}
		// Cleared after every click so the next plain tap works again.
		view.isTextClick = false;
	}
	
}
