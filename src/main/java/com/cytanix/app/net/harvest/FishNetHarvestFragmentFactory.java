/*
 * Maps a harvest type code to a new harvest fragment: 0 gives the person fragment, 2 the group
 * fragment, and 1 and 4 share the entity-paper fragment.
 */
package com.cytanix.app.net.harvest;

import android.support.v4.app.Fragment;

public class FishNetHarvestFragmentFactory {

	public static final Fragment createFragment(int harvestType) {
		FishNetHarvestBaseFragment fragment;
		switch (harvestType) {
		case 0:
			fragment = new FishNetHarvestPersonFragment();
			break;
		case 2:
			fragment = new FishNetHarvestGroupFragment();
			break;
		case 1:
		case 4:
			fragment = new FishNetHarvestEntityPaperFragment();
			break;
		// Any other code, such as 3, returns null, so callers must check the result before using
		// it.
		default:
			fragment = null;
			break;
		}
		return fragment;
	}
	
}
