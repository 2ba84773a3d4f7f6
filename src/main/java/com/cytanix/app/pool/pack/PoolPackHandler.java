/*
 * Refreshes the timer text of a MyPodAdapter list on the UI thread. Message 3 drops the adapter's
 * refresher and redraws the whole list. Any other message, such as the 2 that PoolPackTicker sends
 * each second, rewrites only the visible rows from the activity's server time.
 */
package com.cytanix.app.pool.pack;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolDisplayUtils;

class PoolPackHandler extends Handler {

	final MyPodAdapter adapter;
	
	PoolPackHandler(MyPodAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			if (adapter.refresher != null) {
				adapter.refresher = null;
			}
			adapter.notifyDataSetChanged();
		}else {
			for (int i = adapter.listView.getFirstVisiblePosition(); i <= adapter.listView.getLastVisiblePosition(); i++) {
				CytanixMap cytanixMap = (CytanixMap) adapter.getItem(i);
				int workState = (int)cytanixMap.getLong(682);
				if (workState == 1) {
					// getChildAt indexes visible children, not adapter positions, so the loop
					// index is offset by the first visible position.
					PoolPackViewHolder viewHolder = (PoolPackViewHolder) adapter.listView.getChildAt(i - adapter.listView.getFirstVisiblePosition()).getTag();
					int start = (int)cytanixMap.getLong(656);
					int now = ((PoolPackActivity)adapter.activity).getServerTime();
					int fishing = now - start;
					viewHolder.weightTv.setText(PoolDisplayUtils.formatDuration(fishing));
				}else if (workState == 2) {
					PoolPackViewHolder viewHolder = (PoolPackViewHolder) adapter.listView.getChildAt(i - adapter.listView.getFirstVisiblePosition()).getTag();
					int start = (int)cytanixMap.getLong(656);
					int now = ((PoolPackActivity)adapter.activity).getServerTime();
					// This state counts down: with tickInterval 300, start 1000 and now 1090, the
					// row shows 210.
					int resting = adapter.tickInterval - ( now - start);
					viewHolder.weightTv.setText(PoolDisplayUtils.formatDuration(resting));
				}else if (workState == 11) {
					PoolPackViewHolder viewHolder = (PoolPackViewHolder) adapter.listView.getChildAt(i - adapter.listView.getFirstVisiblePosition()).getTag();
					int start = (int)cytanixMap.getLong(670);
					int now = ((PoolPackActivity)adapter.activity).getServerTime();
					// Here key 670 is the target: at 1200 with now 1090, countTv shows 110 instead
					// of weightTv.
					int mature = start - now;
					if (mature <= 0) {
						// At zero the state key 682 drops to 0 in the item itself, so the ticker
						// ends once no visible row is busy; returning leaves later rows for the
						// next message.
						cytanixMap.put(772, 0L);
						cytanixMap.put(682, 0L);
						viewHolder.countTv.setVisibility(View.GONE);
						return;
					}
					viewHolder.countTv.setText(PoolDisplayUtils.formatDuration(mature));
				}
			}
		}
	}
	
}
