/*
 * doInWork merges and sorts a new shop list or filters the current one, and the Integer it returns
 * tells doInUI which listener call to make with the shared shopList or filteredShops.
 */
package com.cytanix.app.ticket;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 商家数据线程
 */
class TicketWorkThread extends EasyQueueThread {

	final ShopListLoader activity;
	
	TicketWorkThread(ShopListLoader activity){
		this.activity = activity;
	}
	
	/**
	 * Request codes arrive in arg1; the result codes below are a separate set, so equal values
	 * such as 1 don't clash.
	 */
	static final int WHAT_MERGE_LOCAL = 0;
	static final int WHAT_FILTER = 1;
	
	static final int WHAT_RESULT_MERGE = 1;
	static final int WHAT_RESULT_FILTER = 2;
	
	@Override
	protected void doInUI(Object msg) {
		
		// A null result, from an empty or non-list merge request, ends here with no callback.
		if(!(msg instanceof Integer))
			return;
		
		int type = (Integer) msg;
		switch (type) {
		case WHAT_RESULT_MERGE:
			if(activity.listener != null){
				activity.listener.onDataLoaded(activity.shopList);
			}
			break;
		case WHAT_RESULT_FILTER:
			if(activity.listener != null){
				activity.listener.onDataChanged(activity.filteredShops);
			}
			break;	
		default:
			break;
		}
	}
	
	@Override
	protected Object doInWork(int what, int arg1, int arg2, Object obj, Bundle extra) {
		
		Object result = null;
		
		switch (arg1) {
		case WHAT_MERGE_LOCAL:
			
			if(obj instanceof ArrayList<?>){
				
				// TicketListCallback sends only non-empty lists here.
				ArrayList<CytanixMap> temp = (ArrayList<CytanixMap>) obj;
				if(temp.size() > 0){
					activity.mergeShops(temp);
					activity.sortShops();
					result = WHAT_RESULT_MERGE;
				}
			}
			break;
		case WHAT_FILTER:
			activity.filterShops();
			result = WHAT_RESULT_FILTER;
			break;
		default:
			break;
		}
		return result;
	}

}
