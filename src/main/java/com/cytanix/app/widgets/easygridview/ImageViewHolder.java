/*
 * Holds the image view of one grid cell together with the adapter that owns it.
 */
package com.cytanix.app.widgets.easygridview;

import android.widget.ImageView;

class ImageViewHolder {

    ImageView imageView;

    final EasyGridAdapter owner;

    ImageViewHolder(EasyGridAdapter owner) {
        this.owner = owner;
    }

}
