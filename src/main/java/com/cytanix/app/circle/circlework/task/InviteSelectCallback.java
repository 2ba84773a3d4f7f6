/*
 * Copies a picked invite option into the accept screen: the label goes to positionText and the
 * item id, cast to int, goes to position; a null label changes neither.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.circle.circlework.invite.SelectListener;

class InviteSelectCallback implements SelectListener {

	final TaskAcceptActivity activity;

	InviteSelectCallback(TaskAcceptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String content, long item) {
		if (content != null) {
			activity.positionText.setText(content);
			activity.position = (int) item;
		}

	}

}
