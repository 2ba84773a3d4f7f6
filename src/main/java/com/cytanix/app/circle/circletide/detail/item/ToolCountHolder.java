/*
 * Caches the icon and count view of one tool grid cell for ToolsGridAdapter, which keeps it as the
 * cell's tag.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;

import com.cytanix.app.circle.circletide.view.ToolAddTextView;

class ToolCountHolder {

    public ImageView icon;
    public ToolAddTextView countView;

    final ToolsGridAdapter owner;

    ToolCountHolder(ToolsGridAdapter owner) {
        this.owner = owner;
    }

}
