/*
 * Builds the pod tab from a seat-status response. The pod list at key 651 is sorted with
 * PodComparator, its size is shown in the activity header, and a new MyPodAdapter is installed on
 * the fragment's list.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;

class MyPodCallback extends EngineCallback {

	final PoolMyPodFragment fragment;
	
	MyPodCallback(PoolMyPodFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int id, CytanixMap map) {
		if (map == null) return;
		
		ArrayList<CytanixMap> pods = map.getList_CytanixMap(651);
		fragment.podIds = map.getIntArray(789);
		
		Collections.sort(pods, new PodComparator(this));
		
		((PoolPackActivity)fragment.activity).setPodNum(pods.size());
		
		// The first entry of the array at key 789 becomes the adapter's repairCount; a null or
		// empty array gives 0.
		MyPodAdapter adapter = new MyPodAdapter(fragment.activity, fragment, fragment.listView, pods, fragment.podIds == null || fragment.podIds.length == 0? 0 : fragment.podIds[0], fragment.poolManager);
		fragment.listView.setAdapter(adapter);
	}
}
