/*
 * Pod tab of PoolPackActivity. It inflates its layout, then loadPods requests seat status with
 * type 2, and MyPodCallback sorts the pods, sets podIds and installs a MyPodAdapter. Each loadPods
 * call replaces the list's adapter with a fresh one.
 */
package com.cytanix.app.pool.pack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class PoolMyPodFragment extends CytanixFragment {
	private View rootView;

	ListView listView;
	/**
	 * Set by MyPodCallback from key 789; its first entry becomes the adapter's repair item count.
	 */
	int[] podIds;
	
	PoolController poolManager;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// poolManager is read before initList, because loadPods uses it.
		poolManager = ((PoolPackActivity)activity).getPoolManager();
		rootView = inflater.inflate(R.layout.pool_pack_mypod_fragment, container, false);
		initList();
		
		return rootView;
	}

	private void initList() {
		listView = (ListView) rootView.findViewById(R.id.pod_lv);
		listView.setScrollingCacheEnabled(false);
		loadPods();
	}
	
	@Override
	public void onDestroy() {
		poolManager = null;
		super.onDestroy();
	}
	
	public void loadPods() {
		poolManager.fetchSeatStatus(2, new MyPodCallback(this));
	}
}
