/*
 * Handles the admin-list reply: on result 0 it decodes each byte entry under key 2049 through a
 * ContentReply bound to the group, keeps maps with a nonzero key 48, then has the activity split
 * the list and redraw the grid.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class AdminListLoadCallback extends EngineCallback {
	
	final GroupAdminActivity activity;
	
	AdminListLoadCallback(GroupAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			if (null != param) {
				ArrayList<byte[]> data = param.getList_ByteArray(2049);
				if (data != null && data.size() > 0) {
					ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
					for (int i = 0; i < data.size(); i++) {
						ContentReply reply = new ContentReply(activity.groupCode);
						reply.setData(data.get(i));
						CytanixMap map = reply.getMap();
						// Dropping zero codes matters because the grid treats a zero code as an
						// add or sub button cell.
						if (map.getLong(48) != 0) {
							list.add(map);
						}
					}
					activity.splitMembers(list);
					activity.refreshGrid();
				}
			}
		}
	}
	
}
