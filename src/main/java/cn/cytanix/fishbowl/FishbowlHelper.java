package cn.cytanix.fishbowl;

import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.util.base.BaseApp;

/**
 * Helpers of the fishbowl's loading; the public constructor allows instances.
 */
public final class FishbowlHelper {
	
	public FishbowlHelper() {

	}

	/**
	 * Puts the names of the bowl's owner and of the friend whose bowl is opened into the info
	 * cache; codes of 0 are skipped.
	 */
	public static void collectBowlInfos(NemoGameActivity activity) {
		if (activity instanceof FishbowlMainActivity) {
			FishbowlMainActivity main = (FishbowlMainActivity) activity;
			for (long code : new long[] { main.getCurrentAccountCode(), main.getFriendCode() }) {
				if (code != 0) {
					BaseApp.getInfoLoader().getName(code);
				}
			}
		}
	}
}
