/*
 * Caches the four child views of a history row, so HistoryAdapter can refill a recycled row
 * without looking them up again.
 */
package com.cytanix.app.dragonboat;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {

    final HistoryAdapter adapter;

    ImageView headView;
    TextView nameView;
    TextView timeView;
    TextView awardView;

    HistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
