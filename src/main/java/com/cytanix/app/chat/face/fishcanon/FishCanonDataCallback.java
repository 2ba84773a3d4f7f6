/*
 * Accepts a loader response and hands its entry lists to the loader's queue thread for parsing, so
 * no list is built inside the callback. Codes 0 and 65637 both count as success; any other code
 * shows a failure toast with the code. Lists for the primary view are queued as PARSE_FISH and the
 * nested list under 697 as PARSE_MEMBER. Each is queued only while the matching callback is
 * registered.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishCanonDataCallback extends EngineCallback {

	final FishDictionaryLoader owner;

	FishCanonDataCallback(FishDictionaryLoader loader) {
		owner = loader;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		if (funcode != 0 && funcode != 65637) {
			ToastUtil.toast("获取鱼典数据失败", funcode);
			return;
		}

		if (result == null) {
			return;
		}

		if (owner.primaryCallback != null) {
			CytanixMap fishInfo = result.getCytanixMap(696);
			if (fishInfo != null) {
				ArrayList<CytanixMap> fishSpecies = fishInfo.getList_CytanixMap(698);
				// 解析条目
				if (fishSpecies != null && fishSpecies.size() > 0) {
					owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.PARSE_FISH, 0, fishSpecies, null);
				}
			}
		}
		if (owner.primaryCallback != null) {
			// This top-level list goes through the same PARSE_FISH step as the nested list under
			// 696, so both end up in the fish cache.
			ArrayList<CytanixMap> myFishes = result.getList_CytanixMap(-30456);
			// 解析条目
			if (myFishes != null && myFishes.size() > 0) {
				owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.PARSE_FISH, 0, myFishes, null);
			}
		}
		if (owner.secondaryCallback != null) {
			CytanixMap groupFishInfo = result.getCytanixMap(697);
			if (groupFishInfo != null) {
				ArrayList<CytanixMap> groupFishSpecies = groupFishInfo.getList_CytanixMap(698);
				// 解析条目
				if (groupFishSpecies != null && groupFishSpecies.size() > 0) {
					owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.PARSE_MEMBER, 0, groupFishSpecies, null);
				}
			}
		}
	}
}
