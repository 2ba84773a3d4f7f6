/*
 * Keeps a history row's head and type image views and its income and fine text views for reuse by
 * the adapter.
 */
package com.cytanix.app.weel.seal;

import android.widget.ImageView;
import android.widget.TextView;

class WeelSealHistoryViewHolder {
    
    final WeelSealHistoryAdapter adapter;

    ImageView headIv, typeIv;
    
    TextView incomeTv, fineTv;
    
    WeelSealHistoryViewHolder(WeelSealHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
