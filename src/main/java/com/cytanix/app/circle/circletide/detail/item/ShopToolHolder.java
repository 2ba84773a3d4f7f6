/*
 * Caches the container, icon and label views of one shop grid cell for ShopToolAdapter, which
 * stores it as that cell's tag for reuse.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShopToolHolder {

    public RelativeLayout container;
    public ImageView icon;
    public TextView label;
    final ShopToolAdapter owner;

    ShopToolHolder(ShopToolAdapter owner) {
        this.owner = owner;
    }

}
