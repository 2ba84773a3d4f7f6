/*
 * Receives the text entered in a dialog and passes it, with the harvest user code, to
 * requestFriend on the person fragment.
 */
package com.cytanix.app.net.harvest;

import com.cytanix.app.net.dialog.StringCallback;

class PersonNameListener implements StringCallback {
	
	final FishNetHarvestPersonFragment personFragment;
	
	PersonNameListener(FishNetHarvestPersonFragment personFragment) {
		this.personFragment = personFragment;
	}
	
	@Override
	public void onStringResult(String text) {
		// 加好友的逻辑
		personFragment.requestFriend(personFragment.harvest.userCode, text);
	}
	
}
