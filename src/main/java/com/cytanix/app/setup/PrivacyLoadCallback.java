/*
 * Fills the privacy screen from the GENERAL_MESSAGE_REMIND_GET reply. On code 0 or 65637 with a
 * non-null map, each of five switches gets its tag from one long key and is redrawn, and the
 * group-setup label is set. cycleIv, tideIv and phoneAllowIv count as open when their key is 0.
 * groupVerifyIv and phoneRecommendIv count as open when their key is 1.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class PrivacyLoadCallback extends EngineCallback {
	
	final SetupPrivacyActivity activity;
	
	PrivacyLoadCallback(SetupPrivacyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if ((resultCode == 0 || resultCode == 65637) && result != null) {
			activity.cycleIv.setTag(result.getLong(292) == 0);
			activity.refreshSwitch(activity.cycleIv);
			activity.tideIv.setTag(result.getLong(2579) == 0);
			activity.refreshSwitch(activity.tideIv);
			
			activity.groupVerifyIv.setTag(result.getLong(2569) == 1);
			activity.refreshSwitch(activity.groupVerifyIv);

			// Key -32762 picks the label: 0 gives the anyone string and 1 the friend string. Any
			// other value leaves groupSetupTv unchanged.
			if (result.getLong(-32762) == 0) {
				activity.groupSetupTv.setText(activity.getResources().getString(R.string.setup_privacy_group_setup_anyone));
				activity.showGroupSetup(activity.getResources().getString(R.string.setup_privacy_group_setup_anyone));
			} else if (result.getLong(-32762) == 1) {
				activity.groupSetupTv.setText(activity.getResources().getString(R.string.setup_privacy_group_setup_friend));
				activity.showGroupSetup(activity.getResources().getString(R.string.setup_privacy_group_setup_friend));
			}
			
			activity.phoneAllowIv.setTag(result.getLong(4) == 0);
			activity.refreshSwitch(activity.phoneAllowIv);
			activity.phoneRecommendIv.setTag(result.getLong(660) == 1);
			activity.refreshSwitch(activity.phoneRecommendIv);
		}
	}
	
}
