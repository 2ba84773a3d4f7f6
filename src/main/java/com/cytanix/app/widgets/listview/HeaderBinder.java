/*
 * Adapts GroupHeaderCallback to two differently named calls. Each default method passes its
 * arguments on unchanged, so an implementer writes only bindHeader and updateIndicator.
 */
package com.cytanix.app.widgets.listview;

import android.view.View;

/**
 * A GroupHeaderCallback whose two calls are named bindHeader and updateIndicator.
 */
public interface HeaderBinder extends GroupHeaderCallback {

	void bindHeader(View header, int groupPosition);

	void updateIndicator(View header, boolean expanded);

	@Override
	default void configureHeader(View header, int groupPosition) {
		bindHeader(header, groupPosition);
	}

	@Override
	default void setHeaderExpanded(View header, boolean expanded) {
		updateIndicator(header, expanded);
	}
}
