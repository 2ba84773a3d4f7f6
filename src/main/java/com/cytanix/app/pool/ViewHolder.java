/*
 * Holds the views of one collect-list row. PoolCollectAdapter fills these fields once when it
 * inflates a row and stores the holder as the row's tag, so recycled rows skip the findViewById
 * lookups.
 */
package com.cytanix.app.pool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

 class ViewHolder {
    final PoolCollectAdapter adapter;
    ViewHolder(PoolCollectAdapter adapter) {
        this.adapter = adapter;
    }
    HorizontalSlideScrollView slideView;
    View contentView;
    View deleteView;
    ImageView headIcon;
    TextView nameView;    
}
