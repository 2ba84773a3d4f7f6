/*
 * On businessID 0, keeps only the records whose key 662 equals the activity's rank index for its
 * current type and hands them to the adapter. A failure code, a null reply or an empty list calls
 * showEmpty instead.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankFivePraiseLoadCallback extends EngineCallback {

	final RankFivePraiseActivity activity;
	
	RankFivePraiseLoadCallback(RankFivePraiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if(businessID == 0) {
			
			if(m != null) {
				
				ArrayList<CytanixMap> ams = m.getList_CytanixMap(651);
				ArrayList<CytanixMap> preAms = new ArrayList<CytanixMap>();
				if(ams != null && ams.size() > 0) {
					
					for(CytanixMap am : ams) {
						// If the list is non-empty but nothing matches, the adapter gets an empty
						// list and showEmpty is not called.
						if(am.getLong(662) == activity.toRankIndex(activity.type)) {
							// 只保留当前排行类型的记录
							preAms.add(am);
						}
					}
					// setItems empties preAms after copying it.
					activity.rankAdapter.setItems(preAms);
					
					return;
				}
			}
		}
		
		activity.showEmpty();
	}
}
