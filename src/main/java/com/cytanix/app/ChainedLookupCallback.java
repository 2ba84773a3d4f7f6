/*
 * Next step of a lookup chain: reads a detail id from key 338 of a successful reply and passes it
 * to sendPositionDetail with the stored entity and parent ids.
 */
package com.cytanix.app;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ChainedLookupCallback extends LogicCallback {

	final CytanixApp app;
	final long   	 entityId;
	final long   	 parentId;

	ChainedLookupCallback(CytanixApp app, long entityId, long parentId) {
		this.app = app;
		this.entityId = entityId;
		this.parentId = parentId;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		long detailId = 0;
		if (0 == status && null != result) {
			detailId = result.getLong(338);
		}

		// A failed status, a null result or a zero id all stop here and clear locating; otherwise
		// locating is left unchanged.
		if (0 == detailId) {
			app.locating = false;
			return;
		}

		app.sendPositionDetail(entityId, parentId, detailId);
	}
}
