/*
 * Per-cell view references for NineImageAdapter, stored as the cell view's tag so that recycled
 * cells skip the findViewById lookups.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class NineImageItemHolder{

    final NineImageAdapter adapter;

    NineImageItemHolder(NineImageAdapter adapter) {
        this.adapter = adapter;
    }

    public RelativeLayout container;
    public ImageView image;
}
