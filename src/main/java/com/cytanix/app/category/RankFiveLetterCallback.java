/*
 * Merges the entries of a successful response under key 651 into the activity's rank adapter; a
 * non-zero code, a null map or an empty list change nothing.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankFiveLetterCallback extends EngineCallback {

	final RankFiveActivity activity;
	
	RankFiveLetterCallback(RankFiveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		// Zero is the only code treated as success.
		if(businessID == 0) {
			if(m != null) {
				
				ArrayList<CytanixMap> ams = m.getList_CytanixMap(651);
				
				if(ams != null && ams.size() > 0) {
					for(CytanixMap am : ams) {
						// Key 739 is set to 1 on every item before merging into the list.
						am.put(739, 1L);
					}
					
					// Merges and sorts into the existing list rather than replacing it.
					activity.rankAdapter.addAndSort(ams);
				}
			}
		}
	}
}
