/*
 * Forwards a region pick to the person activity's updateNick, passing the chosen name and region
 * code unchanged.
 */
package com.cytanix.app.setup.personal;

import com.cytanix.app.setup.region.OnRegionSelectedListener;

class PersonFieldListener implements OnRegionSelectedListener {
	
	final SetupPersonActivity activity;
	
	PersonFieldListener(SetupPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRegionSelected(String name, long regionCode) {
		this.activity.updateNick(name, regionCode);
	}
	
}
