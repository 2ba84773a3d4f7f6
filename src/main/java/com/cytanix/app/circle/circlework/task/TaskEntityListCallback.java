/*
 * Loads the entity list for TaskEntityActivity. On code 0 or 65637 with data, it merges the list
 * under key 651 into entityMaps and rebuilds entities from it. When type is 12 it calls
 * selectEntity on every entry; otherwise it hands the list to the adapter. Code 65792 is ignored,
 * and other codes show a toast.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskEntityListCallback extends EngineCallback {

	final TaskEntityActivity entityActivity;

	TaskEntityListCallback(TaskEntityActivity entityActivity) {
		this.entityActivity = entityActivity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
		case 65637:
			if (data != null) {
				entityActivity.entityMaps = entityActivity.mergeEntities(entityActivity.entityMaps, data.getList_CytanixMap(651));
				entityActivity.entities = entityActivity.toList(entityActivity.entityMaps);
				if (entityActivity.type == 12) {
					int count = entityActivity.entities.size();
					for (int i = 0; i < entityActivity.entities.size(); i++) {
						// Each call gets the entry's index and the last index. For example, 3
						// entities give the calls (0,2), (1,2) and (2,2).
						entityActivity.selectEntity(entityActivity.entities.get(i), i, count - 1);
					}
				} else {
					entityActivity.adapter.setItems(entityActivity.entities);
				}
			}
			break;
		case 65792:
			break;
		default:
			ToastUtil.toast("获取组织列表失败", resultCode);
			break;
		}
	}

}
