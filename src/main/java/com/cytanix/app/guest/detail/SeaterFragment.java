/*
 * Lists SEATER_LE rows for the host's shop. initViews hides the total line, sets up the
 * empty-state layout, pull-down refresh and a GuestListAdapter with filter 0, and registers this
 * fragment for count updates. onCountChanged swaps the empty-state layout and the refresh view
 * and, once rows exist, calls the host's setVisitor3Visible(true). refreshAdapter reloads with the
 * host's current shop code; onDestroy releases the adapter's pending task.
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

/**
 * 落座人界面
 *
 */
public class SeaterFragment extends CytanixFragment implements CountListener {

	private ListView listView;
	private PullToRefreshBase refreshView;
	GuestListAdapter adapter;
	private RelativeLayout noDataLayout;
	private TextView noDataText;

	private void initViews(View root) {
		// This list has no total line, so the count text is hidden.
		root.findViewById(R.id.guest_count).setVisibility(View.GONE);
		
		noDataLayout = (RelativeLayout) root.findViewById(R.id.nodata_rly);
		noDataText = (TextView) root.findViewById(R.id.nodata1_tv);
		noDataText.setText("您还没有落座人哦！");
		
		listView = (ListView) root.findViewById(R.id.entity_lv);
		
		refreshView = (PullToRefreshBase) root.findViewById(R.id.refresh_cycle);
		refreshView.setPullRefreshEnabled(true);
		refreshView.setPullLoadEnabled(false);
		// Pull-down only; pulling up to load more is off.
		refreshView.setOnRefreshListener(new SeaterRefreshListener(this));

		listView.setOnItemClickListener(new SeaterItemClickListener(this));
		
		// The cast assumes the host is a GuestMainActivity; 0 is the filter type.
		adapter = new GuestListAdapter(activity, ((GuestMainActivity) activity).getShopCode(), GuestListAdapter.SEATER_LE, 0);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}

	private void setupDefaults() {
	}

	/**刷新适配器**/
	public void refreshAdapter() {
		// setGuestCode ignores a 0 code, so this reloads only when the host has a shop code.
		if (adapter != null) {
			adapter.setGuestCode(((GuestMainActivity) activity).getShopCode());
		}
	}

	@Override
	public void onCountChanged(int count) {
		if (count > 0) {
			noDataLayout.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			// Only ever switched on here; a later count of 0 leaves it as it is.
			if (activity != null && activity instanceof GuestMainActivity) {
				((GuestMainActivity) activity).setVisitor3Visible(true);
			}
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		}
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
			// Releases the adapter's pending task before the fragment goes away.
			adapter.releaseTask();
		}
		super.onDestroy();
	}
}
