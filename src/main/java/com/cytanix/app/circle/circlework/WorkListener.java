package com.cytanix.app.circle.circlework;

import java.util.ArrayList;

import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;

/**
 * Sends list loader events to WorkListAdapter; a new load replaces all items at once.
 */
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
    public void onDataLoaded(ArrayList<? extends ListItem> items) {
        owner.items.clear();
        owner.items.addAll(items);
        owner.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // On error the items stay as they are; only the loader is told to stop.
        owner.loader.finishLoading();
    }
}
