/*
 * One-method hook that a TextClickSpan calls on click to mark its host view as text-clicked.
 */
package com.cytanix.app.widgets.clicktextview;

public interface TextClickFlag {

	void setTextClick(boolean textClick);
	
}
