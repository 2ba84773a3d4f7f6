/*
 * The constructor builds the entry list and view builder. It also creates a BaseRankManager whose
 * listener is a RankAdapterListener wrapping this adapter. Broadcast bundles and requestRefresh
 * both end in manager.handleType. After release(), every method that touches items or manager
 * throws NullPointerException.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.RankRefreshListener;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.impl.BaseRankManager;

/**
 * Adapter shell that forwards broadcasts and refresh requests to a BaseRankManager; its own list
 * methods report no rows, so it renders nothing itself.
 */
public class RankAdapter extends BaseAdapter {
	
	protected RankRefreshListener host;
	
	protected Context context;
	protected RankViewBuilder store;
	protected SetArrayList<RankEntry> items;
	
	private BaseRankManager manager;
	
	public RankAdapter(Context context) {
		this.context = context;
		init();
	}
	
	private void init() {
		this.items = new SetArrayList<RankEntry>();
		this.manager = new BaseRankManager(context, new RankAdapterListener(this));
		this.store = new RankViewBuilder();
	}
	
	/**
	 * Empties each entry's nested lists before clearing the outer list; null nested lists are
	 * skipped.
	 */
	private void clearItems() {
		int count = items.size();
		for(int i = 0; i < count; i++) {
			if(items.get(i).items != null)
				items.get(i).items.clear();
			if(items.get(i).replies != null)
				items.get(i).replies.clear();
			if(items.get(i).flagItems != null)
				items.get(i).flagItems.clear();
		}
		items.clear();
	}
	
	/**
	 * Expects a Bundle carrying an int under "rank_broadcast" and an CytanixMap under "rank_msg";
	 * any other argument type throws ClassCastException.
	 */
	public Object handleBroadcast(Object o) {
		Bundle bundle = (Bundle) o;
		
		// A missing "rank_broadcast" key yields 0, and a missing "rank_msg" yields a null map
		// passed straight to the manager.
		int what = bundle.getInt("rank_broadcast");
		CytanixMap msg = (CytanixMap) bundle.getSerializable("rank_msg");
		manager.handleType(what, msg);
		
		return null;
	}

	public int getCount() {
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
	
	public void release() {
		if(null != store) {
			store = null;
		}
		
		if(null != items) {
			clearItems();
			items = null;
		}
		
		if(null != manager) {
			manager.release();
			manager = null;
		}
		
		if(null != host) {
			host = null;
		}
	}

	public void setHost(RankRefreshListener host) {
		this.host = host;
	}

	/** 更新 */
	public void requestRefresh() {
		// Refresh is type 1 with no message map.
		manager.handleType(1, null);
	}
	
	public long getLastCode() {
		int count = items.size();
		// Returns the timeMillis of the last entry, or 0 when the list is empty.
		return count > 0 ? items.get(count - 1).timeMillis : 0;
	}
	
	public int getPendingCount() {
		// Counts the manager's entries, not this adapter's items list.
		return manager.getEntryCount();
	}
}
