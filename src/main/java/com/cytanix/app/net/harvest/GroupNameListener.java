/*
 * After verification succeeds, sends the harvest user code, the trimmed text of the fragment's
 * name view and the returned auth key to updateGroupInfo.
 */
package com.cytanix.app.net.harvest;

import com.cytanix.app.net.dialog.VerifyCallback;

class GroupNameListener implements VerifyCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupNameListener(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}

	@Override
	public void onVerified(String authKey) {
		groupFragment.updateGroupInfo(groupFragment.harvest.userCode, groupFragment.nameView.getText().toString().trim(), authKey);
	}
	
}
