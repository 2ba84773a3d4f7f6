/*
 * Applies task updates to the rank adapter. New items replace the adapter's list and are sorted by
 * their natural order before redrawing. On finish, the adapter's host is told to refresh, if one
 * is set.
 */
package com.cytanix.app.circle.circlerank;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class RankAdapterListener implements AdapterListener {
    final RankAdapter adapter;

    RankAdapterListener(RankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemsChanged(ArrayList<? extends ListItem> items) {
        adapter.items.clear();
        // Clearing first makes each update replace the list rather than append to it. The cast
        // assumes every item is a RankEntry.
        adapter.items.addAll((Collection<? extends RankEntry>) items);
        Collections.sort(adapter.items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        if (adapter.host != null) {
            adapter.host.onRefresh();
        }
    }
}
