/*
 * Handles the first detail reply for a task group screen and decides whether the screen can be
 * shown. The nested map under keys 651 and 675 supplies a token, a role and a message-remind
 * setting. A missing map, a zero token or role -1 is treated as a data error and closes the
 * activity. Only a valid reply goes on to set the layout, call initView and load group data, so
 * those steps run after this callback succeeds.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class TaskDetailCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskDetailCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0 && reply != null) {
			CytanixMap singleData = reply.getCytanixMap(651);
			if (singleData != null) {
				CytanixMap tempReply = singleData.getCytanixMap(675);
				if (tempReply == null|| tempReply.getLong(713) == 0) {
					activity.toast("数据错误");
					activity.finish();
				} else {
					activity.token = tempReply.getLong(713);
					activity.role = tempReply.getLong(714);
					activity.messageRemind = tempReply.getLong(-32759);
					BaseApp.getInfoLoader().setRemindConfig(activity.groupCode, (int)activity.messageRemind);
					if (activity.role == -1) {
						activity.toast("数据错误");
						activity.finish();
					} else {
						activity.setContentView(R.layout.activity_group_detail_task);
						activity.initView();
						activity.loadGroupData();
					}
				}
			} else {
				activity.toast("数据错误");
				activity.finish();
			}
		} else if (code == 1412) {// 不是群成员
			// A non-member's screen is not finished; it opens GroupQrCodeReslutActivity with
			// request code 4119 instead.
			Intent intent = new Intent(activity, GroupQrCodeReslutActivity.class);
			intent.putExtra("groupCode", activity.groupCode);
			activity.startActivityForResult(intent, 4119);
		} else {
			activity.toast("数据错误");
			activity.finish();
		}
	}

}
