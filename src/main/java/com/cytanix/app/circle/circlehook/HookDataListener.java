/*
 * Receives loader callbacks for HookAdapter: a refresh redraws the list, a new item list replaces
 * the adapter's items wholesale, and finish asks the fragment to refresh.
 */
package com.cytanix.app.circle.circlehook;

import java.util.ArrayList;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;

class HookDataListener implements AdapterListener{

	final HookAdapter adapter;
	
	HookDataListener(HookAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onRefresh() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemsChanged(ArrayList<? extends ListItem> data) {
		adapter.items.clear();
		// The cast assumes that the loader delivers RankEntry objects.
		adapter.items.addAll((ArrayList<RankEntry>)data);
		// The callback runs only when at least one item arrived.
		if(adapter.listener != null && adapter.items.size() > 0){
			adapter.listener.showEmpty();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		adapter.fragment.refresh();
	}
	
}
