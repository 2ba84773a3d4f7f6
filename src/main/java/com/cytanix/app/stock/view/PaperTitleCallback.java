/*
 * Fills the activity's awards list and title area from a reply whose status is 0 or 65637. Every
 * entry under key 688 that has a 739 map adds its long under key 59 to awardsList. The first
 * entry's 739 map then supplies entityCode. If that code is non-zero, the info loader sets the
 * title text and head image and the method returns early.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

class PaperTitleCallback extends EngineCallback {
	
	final StockEntityActivity activity;

	PaperTitleCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		// Any other status leaves the view and the lists untouched.
		if (statuCode == 0 || statuCode == 65637) {
			if (results != null) {
			    ArrayList<CytanixMap> maps = results.getList_CytanixMap(688);
			    if (maps != null && maps.size() > 0) {
			    	 for (int i = 0; i < maps.size(); i++) {
			    		 CytanixMap pi = maps.get(i).getCytanixMap(739);
			    		 // Entries without a 739 map are skipped.
			    		 if (pi != null) {
			    			 activity.awardsList.add(pi.getLong(59));
			    		 }
					 }
			    	CytanixMap veryFirstPi = maps.get(0).getCytanixMap(739);
			    	if (veryFirstPi != null) {
			    		activity.entityCode = veryFirstPi.getLong(59);
					    if (activity.entityCode != 0) {
					    	CytanixApp.getInfoLoader().setPaperTitle(activity.activityNameText, activity.activityHeadImage, veryFirstPi.getLong(48), activity.entityCode);
						  return;
					    }
			    	}
			    }
			}
			// Reached on null results, an empty list, a first entry without a 739 map, or an
			// entityCode of 0, and each of these shows the no-news placeholder. In the last case
			// entityCode has already been set to 0.
			activity.activityNameText.setText("暂无资讯");
		}
	}

}
