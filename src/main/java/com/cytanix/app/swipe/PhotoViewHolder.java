/*
 * Caches a grid cell's layout, placeholder and image views, so PhotoGridAdapter can rebind a
 * recycled cell without looking them up again.
 */
package com.cytanix.app.swipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class PhotoViewHolder {
    final PhotoGridAdapter adapter;
    RelativeLayout layout;
    View placeholder;
    ImageView imageView;

    PhotoViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
