/*
 * Holds a measured grid and its ShopToolAdapter for a ShopShareItem, and passes that item up to
 * ShareItemHolder.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

public class ToolGridHolder extends ShareItemHolder {

    public MeasureGridView grid;
    public ShopToolAdapter adapter;
    final ShopShareItem owner;

    protected ToolGridHolder(ShopShareItem panel) {
        super(panel);
        this.owner = panel;
    }

}
