/*
 * One click handler shared by every row of TaskAskerAdapter, which tells clicks apart by view id.
 * Both branches read a Long member code from the view's tag and ignore the click when the tag is
 * not a Long.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class ItemClickListener implements View.OnClickListener {

	final TaskAskerAdapter adapter;

	ItemClickListener(TaskAskerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_task_asker_head_iv:
			Object object = v.getTag();
			if (object instanceof Long) {
				FriendHelper.openDetailByCode((Long) object);
			}
			break;
		case R.id.award_rlyt:
			Object object2 = v.getTag();
			if (object2 instanceof Long) {
				// The dialog is built once per adapter on first use and announced to
				// awardListener. Later clicks reuse it, and a click while it is showing does
				// nothing.
				if (adapter.awardDialog == null) {
					adapter.awardDialog = new AwardDialog(adapter.activity, adapter.ownerId, adapter.taskId);
					adapter.awardListener.onAwardDialog(adapter.awardDialog);
				}
				if (!adapter.awardDialog.isShowing()) {
					adapter.awardDialog.showFor(adapter.awardId, (Long) object2);
				}
			}
			break;
		}
	}

}
