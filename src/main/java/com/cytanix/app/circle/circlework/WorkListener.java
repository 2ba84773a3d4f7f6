/*
 * Connects a list task to WorkListAdapter: onRefresh redraws, onItemsChanged replaces the
 * adapter's rows with the given list, and onFinish stops the fragment's refresh indicator.
 */
package com.cytanix.app.circle.circlework;

import java.util.ArrayList;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;

class WorkListener implements AdapterListener {

    final WorkListAdapter owner;

    WorkListener(WorkListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemsChanged(ArrayList<? extends ListItem> items) {
        owner.items.clear();
        // The cast is unchecked, so the list must hold RankEntry objects. addAll copies the
        // references into the adapter's own list, so later changes to the passed list do not
        // appear.
        owner.items.addAll((ArrayList<RankEntry>) items);
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // The items stay as they are; only the refresh is told to stop.
        owner.fragment.stopRefreshing();
    }
}
