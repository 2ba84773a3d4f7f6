/*
 * Callback for a click on a ClickTextView, given the view and a name string.
 */
package com.cytanix.app.widgets.clicktextview;

import android.view.View;

public interface NameClickListener {

	/**@param name 全局name标签*/
	public void onNameClick(View view, String name);
	
}
