/*
 * Shows the exchange history list with a no-data view. setData chooses which of the two is visible
 * and passes the records to the adapter created in onCreateView.
 */
package com.cytanix.app.ticket.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 兑换记录
 * 
 */
public class TicketExchangeHistoryFragment extends CytanixFragment {

	private ListView listView;

	private TicketExchangeHistoryAdapter adapter;

	private View rootView;
	private View emptyView;

	private void showEmpty(boolean needShow) {
		// Found in rootView the first time it is needed, then reused.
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

	public void setData(ArrayList<CytanixMap> exchangeHistory) {
		// Data delivered before onCreateView is discarded rather than re-posted, unlike the
		// creation-history fragment.
		if (rootView == null) {
			return;
		}
		// Null or zero-size lists show the no-data text and hide the list.
		if (exchangeHistory == null || exchangeHistory.size() < 1) {
			showEmpty(true);
		} else {
			showEmpty(false);
		}
		if (adapter != null) {
			adapter.setList(exchangeHistory);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ticket_fragment, container, false);

		listView = (ListView) rootView.findViewById(R.id.ticket_history_lv);
		listView.setScrollingCacheEnabled(false);
		// Set right after rootView and listView, so once setData passes the rootView check the
		// views used by showEmpty exist.
		adapter = new TicketExchangeHistoryAdapter(activity);
		listView.setAdapter(adapter);

		return rootView;
	}

}
