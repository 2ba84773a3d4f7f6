/*
 * Caches a list row's icon and count views so PodEqAdapter can reuse the row.
 */
package com.cytanix.app.pool.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class PodEqHolder {
    
    final PodEqAdapter adapter;
	
    ImageView icon;
	
    TextView count;

    PodEqHolder(PodEqAdapter adapter) {
        this.adapter = adapter;
    }
}
