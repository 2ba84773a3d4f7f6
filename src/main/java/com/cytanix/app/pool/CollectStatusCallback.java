/*
 * Checks whether the signed-in account has already collected this pool. Only a business of 0 with
 * data is handled. The list under key 651 is read as SignRequest structs. An entry with key 290
 * equal to 0 and key 48 equal to poolCode sets the activity's collected flag and shows the
 * collected icon.
 */
package com.cytanix.app.pool;

import android.widget.ImageView;

import cn.cytanix.nemo.logic.request.SignRequest;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class CollectStatusCallback extends EngineCallback {
	
	final PoolMainActivity activity;
	
	CollectStatusCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int business, CytanixMap data) {
		if (business == 0 && data != null) {
			data.addStructMap(651, SignRequest.class);
			ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
			if (list != null && list.size() > 0) {
				for (CytanixMap aData : list) {
					long state = aData.getLong(290);
					long code = aData.getLong(48);
					if (state == 0 && code == activity.poolCode) {
						activity.collected = true;
						((ImageView) activity.findViewById(R.id.pool_collect_iv)).setImageResource(R.drawable.ic_pool_collect);
					}
				}
			}
		}
	}
	
}
