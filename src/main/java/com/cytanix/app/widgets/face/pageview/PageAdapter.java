/*
 * Pager adapter whose page views are the prebuilt GridViews themselves, one per chunk of icons.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.View;
import android.widget.GridView;

public class PageAdapter extends AbstractViewPagerAdapter<GridView> {

	@Override
	public View createView(int position) {
		return items.get(position);
	}
}
