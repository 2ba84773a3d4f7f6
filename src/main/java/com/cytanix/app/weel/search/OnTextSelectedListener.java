/*
 * Callback that receives the text of the option a user tapped in the search popup.
 */
package com.cytanix.app.weel.search;

interface OnTextSelectedListener {

	void onTextSelected(String str);

}
