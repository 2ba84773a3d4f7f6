/*
 * Second step of the entity list load, reached from EntityListCallback through its parent
 * reference. It adds matching items from the reply to the activity's entity publisher. Then it
 * rebuilds the entities and selectedEntities lists from the two publishers and marks selections.
 * Last, it switches between the list and the empty layout and tells the adapter to redraw.
 */
package com.cytanix.app.net.push;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class EntityRefreshCallback extends EngineCallback {

    final EntityListCallback parent;
    
	EntityRefreshCallback(EntityListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (code == 0 && content != null) {
			final ArrayList<CytanixMap> items = content.getList_CytanixMap(651);
			CytanixMap item;
			NetPushInfo info;
			for (int i = 0; i < items.size(); i++) {
				item = items.get(i);
				info = new NetPushInfo();
				info.id = item.getLong(50);
				info.fishWeight = (int) item.getLong(2052);
				info.fishType = (int) item.getLong(696);
				info.fishCount = (int) item.getLong(692);
				final int end = (int) item.getLong(699);
				// Keeps only items whose id CodeUtil types as 2 and that hold exactly one fish; an
				// end time of 0 skips the expiry check.
				if (CodeUtil.getType(info.id) == 2 
						&& info.fishCount == 1) {
					if (end != 0 && ((int) (System.currentTimeMillis() / 1000)) > end) {
						//已过期
						info.fresh = true;
					}
					info.count = 1;
					parent.activity.entityPublisher.addOrReplace(info);
				}
			}
		}
		
		//刷新列表
		parent.activity.entities.clear();
		// Each list is cleared before copyTo so it mirrors its publisher exactly, and this runs
		// even on a failed reply, so entries added by EntityListCallback still appear.
		parent.activity.entityPublisher.copyTo(parent.activity.entities);
		parent.activity.selectedEntities.clear();
		parent.activity.selectionPublisher.copyTo(parent.activity.selectedEntities);
		// Called only after both lists are rebuilt from their publishers.
		parent.activity.markSelected();
		
		//切换页面
		if (parent.activity.entities.size() > 0) {
			// An empty entities list shows the empty layout instead of the list view.
			parent.activity.listView.setVisibility(View.VISIBLE);
			parent.activity.emptyLayout.setVisibility(View.GONE);
		} else {
			parent.activity.listView.setVisibility(View.GONE);
			parent.activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		parent.activity.listAdapter.notifyDataSetChanged();
	}
	
}
