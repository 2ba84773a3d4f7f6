/*
 * Shows a history list with a no-data view. Records arrive through setData, which toggles between
 * the list and the no-data text and passes the list to the adapter. If setData runs before
 * onCreateView has built the adapter, the data is handed to a CreateHistoryUpdateTask posted 200
 * ms later.
 */
package com.cytanix.app.ticket.history;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 开票记录
 * 
 */
public class TicketCreateHistoryFragment extends CytanixFragment {

	private ListView listView;

	/**
	 * Package-visible, unlike the exchange fragment's adapter; setData uses its null state to tell
	 * whether the view exists yet.
	 */
	TicketCreateHistoryAdapter adapter;

	private View rootView;
	private View emptyView;

	private void showEmpty(boolean needShow) {
		// Looked up lazily from rootView, so showEmpty requires onCreateView to have run.
		if (emptyView == null) {
			emptyView = rootView.findViewById(R.id.nodata_tv);
		}
		if (needShow) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	public void setData(ArrayList<CytanixMap> createHistory) {
		if (adapter != null) {
			// A null list and an empty list both show the no-data view, and the visibility switch
			// happens before the adapter receives the list.
			showEmpty(createHistory == null || createHistory.size() < 1);
			adapter.setList(createHistory);
		} else {
			// 适配器尚未创建时稍后重试
			new Handler().postDelayed(new CreateHistoryUpdateTask(this, createHistory), 200);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ticket_fragment, container, false);

		listView = (ListView) rootView.findViewById(R.id.ticket_history_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new TicketCreateHistoryAdapter(activity);
		listView.setAdapter(adapter);

		return rootView;
	}

}
