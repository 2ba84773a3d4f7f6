/*
 * Caches a grid cell's icon and name views so FisherGridAdapter can refill a recycled cell without
 * new lookups.
 */
package com.cytanix.app.pool.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class FisherGridHolder {
    
    final FisherGridAdapter adapter;
    
    ImageView icon;
    
    TextView name;
    
    FisherGridHolder(FisherGridAdapter adapter) {
        this.adapter = adapter;
    }

}
