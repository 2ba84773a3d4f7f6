/*
 * Takes the list under 651 from a successful response (code 0 or 65637) and queues it as
 * PARSE_MEMBER work; failures and empty lists are dropped without a toast.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishCanonListCallback extends EngineCallback {
	
	final FishDictionaryLoader owner;
	
	FishCanonListCallback(FishDictionaryLoader loader) {
		owner = loader;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		if (funcode != 0 && funcode != 65637) {
			return;
		}
		
		if (result == null) {
			return;
		}
		
		ArrayList<CytanixMap> fishSpecies = result.getList_CytanixMap(651);
		// 解析条目
		if (fishSpecies != null && fishSpecies.size() > 0) {
			owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.PARSE_MEMBER, 0, fishSpecies, null);
		}
	}
}
