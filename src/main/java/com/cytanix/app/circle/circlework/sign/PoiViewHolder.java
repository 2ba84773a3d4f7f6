/*
 * Holds the three views of one POI row; they are set once at inflation and reused when
 * MapPoiAdapter recycles the row.
 */
package com.cytanix.app.circle.circlework.sign;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder {

    public TextView titleView;
    public TextView addressView;
    public ImageView checkView;

    final MapPoiAdapter adapter;

    PoiViewHolder(MapPoiAdapter adapter) {
        this.adapter = adapter;
    }
}
