/*
 * Takes the engine's summary-history reply and either shows a failure toast or gives the list
 * under field 651 to the activity's adapter.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SummaryHistoryCallback extends EngineCallback {
	
	final CircleWorkSummaryHistroyActivity activity;
	
	SummaryHistoryCallback(CircleWorkSummaryHistroyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(final int nState, CytanixMap cytanixMap) { 
		// States 0 and 65637 both count as success here. A null reply map leaves the list as it
		// was.
		if(nState != 0 && nState != 65637){
			activity.toast("下载失败", nState);
		}else {
			if(cytanixMap != null){
				ArrayList<CytanixMap> dlist = cytanixMap.getList_CytanixMap(651);
				activity.adapter.setData(dlist);
			}
		}
	}
}
