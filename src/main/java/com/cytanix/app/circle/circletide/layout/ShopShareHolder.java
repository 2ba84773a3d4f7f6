/*
 * Extends the shared row holder with a tool grid and its ShopToolAdapter, and ties it to a
 * ShopShareLayout.
 */
package com.cytanix.app.circle.circletide.layout;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

public class ShopShareHolder extends ExtendedShareHolder {

	public MeasureGridView gridView;
	public ShopToolAdapter shopAdapter;

	protected ShopShareHolder(ShopShareLayout layout) {
		super(layout);
	}

}
