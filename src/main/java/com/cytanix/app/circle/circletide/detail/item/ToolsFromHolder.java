/*
 * Caches the divider, the type icon and the names text view of one tools-source row.
 * TideToolsFromItem.createView fills them and its bindView reads them.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

class ToolsFromHolder extends DetailHolder {

    public View divider;
    public ImageView icon;
    public LinkTextView textView;
    final TideToolsFromItem owner;

    ToolsFromHolder(TideToolsFromItem owner) {
        super(owner);
        this.owner = owner;
    }

}
