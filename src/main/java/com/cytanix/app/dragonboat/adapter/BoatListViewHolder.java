/*
 * Caches one outer row's nested list view and the RankAdapter bound to it, so a recycled row
 * reuses both.
 */
package com.cytanix.app.dragonboat.adapter;

import cn.cytanix.nemo.util.widget.listview.MeasureListView;

class BoatListViewHolder {
    final BoatListAdapter owner;

    BoatListViewHolder(BoatListAdapter owner) {
        this.owner = owner;
    }

    public MeasureListView listView;
    public RankAdapter adapter;
}
