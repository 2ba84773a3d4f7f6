/*
 * Second step of the push check, run after FishNetLoadCallback. On a successful reply it walks the
 * list under key 651 and adds one to activity.pendingCount for each entry whose id has CodeUtil
 * type 2 and whose key 692 value is 1. The count adds to what FishNetLoadCallback already put
 * there, so the final branch sees both totals. Any positive count shows a PushPopupWindow anchored
 * on visitorRly; otherwise FishNetPersonVisitorActivity opens.
 */
package com.cytanix.app.net;

import android.content.Intent;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.app.net.dialog.PushPopupWindow;
import com.cytanix.app.net.visitor.FishNetPersonVisitorActivity;

import java.util.ArrayList;

class FishNetCheckCallback extends EngineCallback {
	final FishNetLoadCallback parent;
	
	FishNetCheckCallback(FishNetLoadCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		if (resultCode == 0) {
			if (param != null) {
				ArrayList<CytanixMap> listGroup = param.getList_CytanixMap(651);
				for (int i = 0; i < listGroup.size(); i++) {
					CytanixMap dataValue = listGroup.get(i);
					NetPushInfo pushInfo = new NetPushInfo();
					pushInfo.id = dataValue.getLong(50);
					pushInfo.fishWeight = (int)dataValue.getLong(2052);
					pushInfo.fishType = (int)dataValue.getLong(696);
					pushInfo.fishCount = (int)dataValue.getLong(692);
					int netGrade = (int)dataValue.getLong(699);
					if (CodeUtil.getType(pushInfo.id) == 2) {
						if (pushInfo.fishCount == 1) {
							parent.activity.pendingCount += 1;
						}
					}
				}
			}
		}
		
		// A failed reply or a null map still reaches this branch, so the user is taken to one of
		// the two screens.
		if (parent.activity.pendingCount >= 1) {
			new PushPopupWindow(parent.activity).show(parent.activity.visitorRly);
		} else {
			Intent intent = new Intent(parent.activity, FishNetPersonVisitorActivity.class);
			parent.activity.startActivity(intent);
		}
	}
}
