package com.cytanix.app.widgets.face.pageview;

import android.view.View;

/**
 * Each item is a whole PageView, so a page shows that PageView's root view.
 */
public class ParentPageAdapter extends AbstractViewPagerAdapter<PageView> {

	@Override
	public View createView(int position) {
		return items.get(position).getView();
	}
}
