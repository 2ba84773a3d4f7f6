/*
 * Callback for a long press on a ClickTextView, given the pressed view.
 */
package com.cytanix.app.widgets.clicktextview;

import android.view.View;

public interface NameLongClickListener {

	/**@return 是否消费了长按事件*/
	public boolean onNameLongClick(View view);
	
}
