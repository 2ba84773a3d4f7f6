/*
 * Per-column callback that is handed the item string which just became selected.
 */
package com.cytanix.app.widgets.picker;

/**
 * 选择获取值的接口
 */
public interface OnValueSelectedListener {
	void onValueSelected(String selectedValue);
}
