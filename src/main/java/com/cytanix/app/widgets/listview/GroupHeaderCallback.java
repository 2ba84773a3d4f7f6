/*
 * Lets a list set a header view's expanded state and bind it to a group.
 */
package com.cytanix.app.widgets.listview;

import android.view.View;

public interface GroupHeaderCallback {
	public void setHeaderExpanded(View header, boolean expanded);
	public void configureHeader(View header, int groupPosition);
}
