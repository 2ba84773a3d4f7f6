/*
 * Holds the grid and its ToolsGridAdapter for one ToolsGridItem; ToolsGridItem.createView creates
 * both.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

class ToolsGridHolder extends DetailHolder {

    public MeasureGridView grid;
    public ToolsGridAdapter adapter;

    final ToolsGridItem owner;

    ToolsGridHolder(ToolsGridItem owner) {
        super(owner);
        this.owner = owner;
    }

}
