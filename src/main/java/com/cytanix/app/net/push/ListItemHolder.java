/*
 * Holds the child views of one entity list row, so the adapter can refill a recycled row without
 * looking its views up again.
 */
package com.cytanix.app.net.push;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {

    ImageView headIcon;
    TextView nameView;
    TextView countView;
    
    TextView overtimeView;

    final FishNetPushEntityListAdapter adapter;

    ListItemHolder(FishNetPushEntityListAdapter adapter) {
        this.adapter = adapter;
    }
}
