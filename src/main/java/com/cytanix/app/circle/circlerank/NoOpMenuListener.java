/*
 * Menu listener that ignores every selection, for menus whose choices need no handling.
 */
package com.cytanix.app.circle.circlerank;

import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class NoOpMenuListener implements OnListItemSelectListener {
	
	final RankFeedAdapter adapter;
	
	NoOpMenuListener(RankFeedAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onSelect(int position) {
		;// NOTHING
	}
	
}
