/*
 * On businessID 0 with a non-empty list under key 651, marks every listed user as praised in the
 * fragment's rankAdapter. Other codes, a null reply, an empty list or a null adapter are ignored.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankFiveDetailLoadCallback extends EngineCallback {

	final RankFiveDetailFragment fragment;
	
	RankFiveDetailLoadCallback(RankFiveDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if(businessID == 0) {
			if(m != null) {
				ArrayList<CytanixMap> ams = m.getList_CytanixMap(651);
				if(ams != null && ams.size() > 0) {
					if(fragment.rankAdapter != null) {
						fragment.rankAdapter.markListPraised(ams);
					}
				}
			}
		}
	}
}
