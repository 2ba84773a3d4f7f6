/*
 * Second stage of loading roles. It reads more entries and keeps those whose id type is 2 and
 * whose fishCount is 1, adding them to the shared role loader with count 1. It then rebuilds the
 * activity's role list from the loader and switches between the list and the empty layout.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class RoleListRetryCallback extends EngineCallback {

	final RoleListCallback parent;
	
	RoleListRetryCallback(RoleListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		if (state == 0) {
			if (data != null) {
				
				ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
				
				for (int i = 0; i < list.size(); i++) {
					CytanixMap child = list.get(i);
					
					NetPushInfo info = new NetPushInfo();
					info.id = child.getLong(50);
					info.fishWeight = (int) child.getLong(2052);
					info.fishType = (int) child.getLong(696);
					info.fishCount = (int) child.getLong(692);
					int expire = (int) child.getLong(699);
					
					// Uses the same expiry rule as the first stage: expire 0 never marks an entry
					// fresh, and otherwise a current time in seconds past expire does.
					if (CodeUtil.getType(info.id) == 2 && info.fishCount == 1) {
						if (expire != 0 && (int)(System.currentTimeMillis() / 1000) > expire) {
							info.fresh = true;
						}
						info.count = 1;
						parent.activity.roleLoader.addOrReplace(info);
					}
				}
			}
		}
		
		// The list is rebuilt for any state, so a failed reply still shows what the first stage
		// put in the loader. Clearing the list first keeps copyTo from adding duplicates to the
		// old contents.
		parent.activity.roleList.clear();
		parent.activity.roleLoader.copyTo(parent.activity.roleList);
		// An empty result hides the list and shows the empty layout. The adapter is notified in
		// both cases.
		if (parent.activity.roleList.size() > 0) {
			parent.activity.listView.setVisibility(View.VISIBLE);
			parent.activity.emptyLayout.setVisibility(View.GONE);
		} else {
			parent.activity.listView.setVisibility(View.GONE);
			parent.activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		
		parent.activity.roleAdapter.notifyDataSetChanged();
	}
}
