/*
 * Callbacks that tasks fire to refresh, replace or finish the list.
 */
package com.cytanix.app.circle.circlerank.task;

import java.util.ArrayList;

public interface AdapterListener {

	void onRefresh();

	void onItemsChanged(ArrayList<? extends ListItem> items);

	void onFinish();
}
