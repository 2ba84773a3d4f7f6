/*
 * Reads a personal harvest status: it decodes the byte array under key 651 into a ProfileRecord
 * and passes that record's accessMode to the listener. The result code is never checked, so any
 * reply that carries the byte array reaches the listener. A null map or null array means the
 * listener is not called at all.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.harvest.StatusListener;

/**
 * 取个人收获状态
 *
 */
class HarvestDataCallback extends EngineCallback {

    final FishNetPushBaseActivity activity;
    final StatusListener listener;
	
	HarvestDataCallback(FishNetPushBaseActivity activity, StatusListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (content != null) {
			final byte[] recordBytes = content.getByteArray(651);
			if (recordBytes != null) {
				ProfileRecord record = new ProfileRecord();
				record.setData(recordBytes);
				final byte accessMode = record.accessMode;
				listener.onStatus(accessMode);
			}
		}
	}

}
