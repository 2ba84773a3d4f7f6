/*
 * Handles the reply to removing an entity, for the item fixed at construction.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskEntityRemoveCallback extends EngineCallback {

	final TaskEntityActivity entityActivity;
	final CytanixMap item;

	TaskEntityRemoveCallback(TaskEntityActivity entityActivity, CytanixMap item) {
		this.entityActivity = entityActivity;
		this.item = item;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 && data != null) {
			long memberNum = data.getLong(640);
			// On success the item is dropped only when the reply's key 640 value is 1 or less; the
			// adapter is redrawn in both cases.
			if (memberNum <= 1)
				entityActivity.entities.remove(item);
			entityActivity.adapter.setItems(entityActivity.entities);
		} else {
			// Any failure except 65792 also drops the item locally and redraws.
			if (resultCode != 65792) {
				entityActivity.entities.remove(item);
				entityActivity.adapter.setItems(entityActivity.entities);
			}
		}

	}

}
