/*
 * Receives the adapter's item list after a drag move has reordered it.
 */
package com.cytanix.app.chat.poker.widge;

import java.util.HashMap;
import java.util.List;

public interface OnListChangedListener {

	/**
	 * 返回自定义视图的列表数据
	 * @param list
	 */
	public void onListChanged(List<HashMap<String, Object>> list);
}
