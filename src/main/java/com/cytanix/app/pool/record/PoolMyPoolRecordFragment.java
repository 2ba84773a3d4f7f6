/*
 * First page of the record pager, listing the records of the pool whose code started the host
 * activity. It must be hosted by PoolRecordActivity, whose controller and pool code it reads when
 * its view is created, and its request answers into PoolMyPoolCallback, which sets the list's
 * adapter.
 */
package com.cytanix.app.pool.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class PoolMyPoolRecordFragment extends CytanixFragment {

	long poolCode;
	private PoolController helper;
	/**
	 * Offset for the next request; PoolMyPoolCallback adds each received list size to it.
	 */
	int recordCount;
	ListView listView;
	private View rootView;
	private int position = -1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		helper = ((PoolRecordActivity)mActivity).getHelper();
		rootView = inflater.inflate(R.layout.pool_record_mypool_fragment, container, false);
		poolCode = ((PoolRecordActivity)mActivity).getPoolCode();
		loadList();
		return rootView;
	}
	
	private void loadList() {
		listView = (ListView) rootView.findViewById(R.id.pool_lv);
		listView.setScrollingCacheEnabled(false);
		// A new view starts a new list, so the first request begins at offset 0.
		recordCount = 0;
		helper.queryPoolDetail(poolCode, recordCount, 100, 2, new PoolMyPoolCallback(this));
	}
	@Override
	public void onDestroy() {
		// Only the reference is dropped here; the activity detaches the controller in its own
		// onDestroy.
		helper = null;
		super.onDestroy();
	}
	
}
