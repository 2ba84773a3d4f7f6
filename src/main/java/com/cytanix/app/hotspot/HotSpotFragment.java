/*
 * Hot-spot screen: a title bar with a back button above a pull-to-refresh list whose header row
 * holds HotSpotHeaderFragment. The list gets no adapter, and the refresh listener only ends each
 * pull, so the header is the only content. The fragment handles the back button's click itself in
 * onClick.
 */
package com.cytanix.app.hotspot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 热点信息Fragment
 */
public class HotSpotFragment extends CytanixFragment {
	
	private View rootView;
	PullToRefreshBase refreshView;
	private ListView listView;
	
	private void initViews() {
		rootView.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.app_common_bar_title_tv)).setText("热点");
		
		refreshView = (PullToRefreshBase) rootView.findViewById(R.id.hotspot_ptr);
		listView = (ListView) rootView.findViewById(R.id.hotspot_lv);

		HotSpotHeaderFragment headerFM = new HotSpotHeaderFragment();
		View headerView = View.inflate(activity, R.layout.inflate_hotspot_header, null);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.inflate_llyt, headerFM);
		// commit() is asynchronous, so the replace runs after this method has added headerView to
		// the list.
		transaction.commit();
		
		listView.addHeaderView(headerView);
		// A null adapter leaves the list with only its header row.
		listView.setAdapter(null);
		
		refreshView.setPullRefreshEnabled(true);
		refreshView.setPullLoadEnabled(true);
		// Both pull directions are enabled, but the listener ends each pull right away.
		refreshView.setOnRefreshListener(new HotSpotRefreshListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			activity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hotspot, container, false);

		initViews();
		return rootView;
	}
	
	
}
