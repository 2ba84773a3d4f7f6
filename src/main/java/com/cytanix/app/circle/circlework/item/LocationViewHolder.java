/*
 * Holder for a location item: icon, name and address text, arrow, map image, and entity and
 * content text views.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.TextView;

class LocationViewHolder extends BaseViewHolder {

    ImageView iconView;

    TextView nameView;
    TextView addressView;

    ImageView arrowView;
    TextView entityView;
    ImageView mapView;
    TextView contentView;

    LocationViewHolder(WorkLocationLayout layout) {
        super(layout);
    }

}
