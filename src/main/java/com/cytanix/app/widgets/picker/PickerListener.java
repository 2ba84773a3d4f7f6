/*
 * Callback that receives the selected value as an untyped Object.
 */
package com.cytanix.app.widgets.picker;

public interface PickerListener {

	public void onSelected(Object t);
}
