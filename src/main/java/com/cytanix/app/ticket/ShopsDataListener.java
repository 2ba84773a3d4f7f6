/*
 * Feeds ShopsListActivity from the loader: a full load ends the pull-to-refresh and fills the main
 * list, and a filter result goes to the search dialog and to its adapter.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ShopsDataListener implements ShopDataListener {

	final ShopsListActivity activity;
	
	ShopsDataListener(ShopsListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(ArrayList<CytanixMap> shops) {
		
		activity.refreshView.onRefreshComplete();
		
		if(activity.shopAdapter != null){
			activity.shopAdapter.setShops(shops);
		}
	}

	@Override
	public void onDataChanged(ArrayList<CytanixMap> shops) {
		if(activity.shopDialog != null){
			activity.shopDialog.showResult(shops);
		}
		
		if(activity.dialogAdapter != null){
			activity.dialogAdapter.setShops(shops);
		}
	}
}
