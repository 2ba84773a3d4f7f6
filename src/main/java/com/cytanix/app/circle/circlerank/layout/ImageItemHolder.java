/*
 * Caches one grid cell's square container and picture view; OriginalNineImgAdapter stores it as
 * the cell's tag so a recycled cell can reuse it.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ImageItemHolder {
    public RelativeLayout container;
    public ImageView picView;
    
    final OriginalNineImgAdapter adapter;
    
    ImageItemHolder(OriginalNineImgAdapter adapter) {
        this.adapter = adapter;
    }
}
