/*
 * Shows or hides the activity's boat layout from the server reply. A BitPairReply is parsed from
 * the record under key 651; the layout is hidden when kindA is 0 and shown otherwise.
 */
package com.cytanix.app.stock.view;

import android.view.View;

import cn.cytanix.nemo.logic.request.BitPairReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class BoatVisibilityCallback extends EngineCallback {
	
	final StockEntityActivity activity;

	BoatVisibilityCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		// On a non-zero status or a null map nothing changes, so the layout keeps whatever
		// visibility it already had.
		if (statuCode == 0 && results != null) {
			byte[] record = results.getByteArray(651);
			BitPairReply bit = new BitPairReply();
			bit.setData(record);
			if (bit.kindA == 0) {
				activity.findViewById(R.id.stock_entity_boat_llyt).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.stock_entity_boat_llyt).setVisibility(View.VISIBLE);
			}
		}
	}

}
