/*
 * Callback for a tap on one item of a LinearListView, given the list, the tapped view, its
 * position and its id.
 */
package com.cytanix.app.widgets.linearlistView;

import android.view.View;

/**
 * Told which item of a LinearListView was tapped.
 */
public interface OnItemClickListener {

	void onItemClick(LinearListView parent, View view, int position, long id);
}
