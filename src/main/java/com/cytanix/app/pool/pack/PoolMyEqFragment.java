/*
 * Equipment tab of PoolPackActivity. onCreateView takes the activity's PoolController, inflates
 * the layout, then requests seat status with type 2, and MyEqCallback fills listView from the
 * response. The controller must be fetched before initList runs, because initList uses it.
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

public class PoolMyEqFragment extends CytanixFragment {

	private View rootView;
	ListView listView;
	
	private PoolController poolManager;
	
	//初始化list
	private void initList() {
		listView = (ListView) rootView.findViewById(R.id.eq_lv);
		listView.setScrollingCacheEnabled(false);
		poolManager.fetchSeatStatus(2, new MyEqCallback(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		poolManager = ((PoolPackActivity) activity).getPoolManager();
		rootView = inflater.inflate(R.layout.pool_pack_myeq_fragment, container, false);
		initList();
		return rootView;
	}

	@Override
	public void onDestroy() {
		
		// Drops the reference to the activity-owned controller; the activity detaches the
		// controller in its own onDestroy.
		poolManager = null;
		super.onDestroy();
	}
	
	
}
