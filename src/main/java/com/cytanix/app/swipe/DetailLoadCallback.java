/*
 * On a successful load with data, copies three int arrays and two counts from the engine map into
 * the detail activity, narrowing the two longs to int. It then redraws the element, animal, star
 * and yin-yang views.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailLoadCallback extends EngineCallback {

	final SwipeDetailActivity activity;
	
	DetailLoadCallback(SwipeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (result == 0 && data != null) {
			activity.animals = data.getIntArray(696);
			activity.stars = data.getIntArray(697);
			activity.elements = data.getIntArray(737);
			activity.male = (int) data.getLong(811);
			activity.female = (int) data.getLong(812);
			
			activity.drawElement();
			activity.drawAnimal();
			activity.drawStar();
			activity.drawYinYang();
		}
	}
	
}
