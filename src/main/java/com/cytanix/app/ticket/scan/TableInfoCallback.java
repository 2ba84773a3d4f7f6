/*
 * Reads the table's profile from the reply, if present, to set the activity's shortName. It then
 * submits the join request in every case, so joining goes ahead even when the profile reply is
 * missing or empty.
 */
package com.cytanix.app.ticket.scan;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TableInfoCallback extends EngineCallback {

	final TableScanResultActivity activity;

	TableInfoCallback(TableScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		if (rMap != null) {
			byte[] tableData = rMap.getByteArray(50);
			if (tableData != null) {
				ExtendedProfileReply tableReply = new ExtendedProfileReply();
				tableReply.setData(tableData);
				if (DataUtil.isNotEmpty(tableReply.nickname)) {
					// Keeps at most the first 10 characters: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ",
					// while a 4-character nickname stays whole. An empty nickname leaves shortName
					// unchanged.
					activity.shortName = tableReply.nickname.length() <= 10 ? tableReply.nickname.substring(0, tableReply.nickname.length()) : tableReply.nickname.substring(0, 10);
				}
			}
		}
		activity.submitJoin();
	}
}
