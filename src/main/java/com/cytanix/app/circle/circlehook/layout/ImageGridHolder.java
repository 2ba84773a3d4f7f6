/*
 * Holds one grid cell's thumbnail view and its square container, together with the adapter that
 * made it.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ImageGridHolder {

    final ImageGridAdapter owner;
    public ImageView imageView;
    public RelativeLayout container;

    ImageGridHolder(ImageGridAdapter adapter) {
        this.owner = adapter;
    }
}
