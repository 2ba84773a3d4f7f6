/*
 * Turns a loaded member list into the award selection fragment's data. On 0 or 65637 with data,
 * entries under key 697 are registered as ReportReply and rebuilt into awardMap by field 661, then
 * flattened to awardList for setupFriendList. Other results toast a failure with the code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FragmentLoadCallback extends EngineCallback {

	final TaskAwardSelectFragment fragment;
	final com.cytanix.app.friend.common.ResultCallback listener;

	FragmentLoadCallback(TaskAwardSelectFragment fragment, com.cytanix.app.friend.common.ResultCallback listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (0 == result || 65637 == result) {
			if (data != null) {
				data.addStructMap(697, ReportReply.class);
				
				fragment.awardMap = TaskBaseActivity.buildMapByKey(fragment.awardMap, data.getList_CytanixMap(697)
						, (short) 661);
				fragment.awardList = TaskBaseActivity.mapToList(fragment.awardMap);
				
				int size = fragment.awardList.size();
				for (int index = 0; index < size; index++) {
					// Entries whose field 2560 is zero get field 48 copied from field 661. For
					// example, an entry with 661 = 12 and 2560 = 0 ends up with 48 = 12.
					if (fragment.awardList.get(index).getLong(2560) == 0) {
						fragment.awardList.get(index).put(48, 
								fragment.awardList.get(index).getLong(661));
					}
				}

				// An empty list never reaches setupFriendList or the listener.
				if (fragment.awardList != null && fragment.awardList.size() > 0) {
					fragment.setupFriendList(listener, fragment.awardList, result);
				}
			}
		} else {
			ToastUtil.toast("更新列表失败", result);
		}
	}

}
