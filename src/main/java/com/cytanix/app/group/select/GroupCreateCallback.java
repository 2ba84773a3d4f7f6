/*
 * Handles the engine's reply to a group-create request. On success it reads the new group code
 * from the nested map under key 2048 and passes it, with the member list kept from construction,
 * to the activity's createGroup. On any error it sets creatingGroup back to true and shows a toast
 * chosen by the error code.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupCreateCallback extends EngineCallback {
	
	final GroupCreatSelectActivity activity;
	final ArrayList memberList;
	
	GroupCreateCallback(GroupCreatSelectActivity activity, ArrayList memberList) {
		this.activity = activity;
		this.memberList = memberList;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap outputMap) {
		if (errorCode == 0) {
			CytanixMap myMap = outputMap.getCytanixMap(2048);
			if (myMap != null) {
				long group = myMap.getLong(48);
				// A missing nested map or a zero group code ends here silently, with no toast, and
				// leaves creatingGroup unchanged.
				if (group != 0) {
					activity.createGroup(group, memberList);
				}
			}
		} else {
			activity.creatingGroup = true;
			// Only 1409 and 547 get their own messages; the listed codes and every other code
			// share the default text.
			switch (errorCode) {
			case 1409:
				activity.toast("超出群人数上限,请重新邀请", errorCode);
				break;
			case 547:
				activity.toast("您是游客,无法创建群", errorCode);
				break;
			case 14:
			case 256:
			case 337:
			case 338:
			case 512:
			case 566:
			case 1413:
				activity.toast("建群失败,请重新创建", errorCode);
				break;
			default:
				activity.toast("建群失败,请重新创建", errorCode);
				break;
			}
		}
	}
}
