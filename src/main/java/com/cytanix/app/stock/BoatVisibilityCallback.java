/*
 * Shows or hides the detail screen's boat row from an engine reply, and leaves the row as it was
 * when the status is non-zero or the data is null.
 */
package com.cytanix.app.stock;

import android.view.View;

import cn.cytanix.nemo.logic.request.BitPairReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class BoatVisibilityCallback extends EngineCallback {
	
	final  EntityDetailActivity activity;
	
	BoatVisibilityCallback(EntityDetailActivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public void callbackProcess(int statusCode,CytanixMap data) {
		if (statusCode == 0 && data != null) {
			
			BitPairReply reply = new BitPairReply();
			// The bytes under key 651 are decoded into a BitPairReply; a kindA of 0 hides the row,
			// and any other value, such as 1, shows it.
			reply.setData(data.getByteArray(651));
			if (reply.kindA == 0) {
				activity.findViewById(R.id.stock_entity_boat_llyt).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.stock_entity_boat_llyt).setVisibility(View.VISIBLE);
			}
			
			
		}
	}

}
