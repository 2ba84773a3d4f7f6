/*
 * Lists SILVER_PEOPLE rows for the host's shop. initViews sets up the empty-state layout,
 * pull-down refresh and a GuestListAdapter with filter 0, and registers this fragment for count
 * updates. onCountChanged swaps the empty-state layout and the refresh view and writes the total
 * line. refreshAdapter reloads with the host's current shop code, and onDestroy releases the
 * adapter's pending task.
 */
package com.cytanix.app.guest.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.guest.GuestMainActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class SilverFragment extends CytanixFragment implements CountListener {

	private ListView listView;
	private PullToRefreshBase refreshView;
	GuestListAdapter adapter;
	
	
	private TextView countText;
	private RelativeLayout noDataLayout;
	private TextView noDataText;

	private void initViews(View root) {
		countText = (TextView) root.findViewById(R.id.guest_count);
		noDataLayout = (RelativeLayout) root.findViewById(R.id.nodata_rly);
		noDataText = (TextView) root.findViewById(R.id.nodata1_tv);
		noDataText.setText("您还没有持鱼人哦！");
		
		listView = (ListView) root.findViewById(R.id.entity_lv);
		
		refreshView = (PullToRefreshBase) root.findViewById(R.id.refresh_cycle);
		refreshView.setPullRefreshEnabled(true);
		// Pull-down only; pulling up to load more is off.
		refreshView.setPullLoadEnabled(false);
		refreshView.setOnRefreshListener(new SilverRefreshListener(this));

		listView.setOnItemClickListener(new SilverItemClickListener(this));
		
		// The cast requires a GuestMainActivity host; rows are sorted by amount for this view
		// type.
		adapter = new GuestListAdapter(activity, ((GuestMainActivity) activity).getShopCode(), GuestListAdapter.SILVER_PEOPLE, 0);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}

	private void setupDefaults() {
	}

	/**刷新适配器**/
	public void refreshAdapter() {
		if (adapter != null) {
			// A 0 shop code is ignored by setGuestCode, leaving the old rows in place.
			adapter.setGuestCode(((GuestMainActivity) activity).getShopCode());
		}
	}

	@Override
	public void onCountChanged(int count) {
		// The whole refresh view, not just the list, trades places with the empty-state layout.
		if (count > 0) {
			noDataLayout.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		}
		// Written for every count, including 0.
		countText.setText("共" + count + "个持鱼人");
	}
	
	public void stopRefresh() {
		if (refreshView != null) {
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View root = inflater.inflate(R.layout.activity_guest_listview, null);
		setupDefaults();
		initViews(root);

		return root;
	}

	@Override
	public void onDestroy() {
		if (adapter != null) {
			adapter.releaseTask();
		}
		super.onDestroy();
	}
}
