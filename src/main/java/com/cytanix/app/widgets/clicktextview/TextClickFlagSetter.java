/*
 * Writes the click flag directly into the package-private isTextClick field of the ClickTextView
 * it was built for.
 */
package com.cytanix.app.widgets.clicktextview;

class TextClickFlagSetter implements TextClickFlag {

	final ClickTextView view;
	
	TextClickFlagSetter(ClickTextView view) {
		this.view = view;
	}
	
	@Override
	public void setTextClick(boolean textClick) {
		view.isTextClick = textClick;
	}
	
}
