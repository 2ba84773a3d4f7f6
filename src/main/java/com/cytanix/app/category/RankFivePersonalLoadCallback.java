/*
 * Fills the personal ranking screen when businessID is 0 or 65637. It reads the list under key 762
 * inside the map at key 651 and picks the entry at the activity's type index. From that entry it
 * sets the envelope text, the formatted count with its unit, and the chart points. Other codes, or
 * a missing or empty list, leave the screen as it was.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankFivePersonalLoadCallback extends EngineCallback {

	final RankFivePersonalActivity activity;
	
	RankFivePersonalLoadCallback(RankFivePersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if(businessID == 0 || businessID == 65637) {
			
			if(m != null) {
				
				CytanixMap am = m.getCytanixMap(651);
				
				if(am != null) {
					
					ArrayList<CytanixMap> ams = am.getList_CytanixMap(762);
					if(ams != null && ams.size() > 0) {
						// The index from toTypeIndex must fall inside the list; past its end,
						// ArrayList.get throws.
						CytanixMap map = ams.get(activity.toTypeIndex(activity.type));
						
						activity.envelopText.setText("已占领" + map.getLong(697) + "位朋友的封面");
						activity.countText.setText(activity.formatValue("" + map.getLong(696), activity.unitName(activity.type)));
						// The int array under key 131 is passed unchanged to showGraphBitmap.
						int[] points = map.getIntArray(131);
						
						activity.showGraphBitmap(points);
					}
				}
			}
		}
	}
}
