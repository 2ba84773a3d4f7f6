/*
 * Passes the selected tab position straight to the adapter as its mode, so tab order must match
 * modes 0, 1 and 2.
 */
package com.cytanix.app.cupboard;

class CupboardNearbyTabListener implements CenterItemListener {

	final CupboardNearbyActivity activity;
	
	CupboardNearbyTabListener(CupboardNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int position) {
		if (activity.adapter != null) {
			activity.adapter.setMode(position);
		}
	}

}
