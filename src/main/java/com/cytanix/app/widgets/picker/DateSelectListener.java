/*
 * Callback that receives the chosen date and time as epoch milliseconds.
 */
package com.cytanix.app.widgets.picker;

public interface DateSelectListener {
	void onSelected(long millis);
}
