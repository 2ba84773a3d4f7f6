/*
 * When an entity is picked, stores its code as the main screen's current entity, then reloads both
 * the task list and the entity info for it.
 */
package com.cytanix.app.circle.circlework.task;

class TaskSelectedListener implements TypePickListener {
	final TaskMainActivity activity;

	TaskSelectedListener(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTypePicked(String typeName, long code) {
		activity.currentEntity = code;
		activity.reloadTasks(activity.currentEntity);
		activity.loadEntityInfo(activity.currentEntity);
	}

}
