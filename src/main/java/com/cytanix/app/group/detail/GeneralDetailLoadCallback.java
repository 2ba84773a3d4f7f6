/*
 * Handles the reply to the single-group request sent in GroupDetailGeneralActivity.onCreate. Only
 * a success reply with a nested user map whose key-713 value is non-zero fills the activity's
 * creatorCode, memberType, entryFlag and remindOption, then builds the screen. Result code 1412
 * opens the join screen instead. Every other outcome shows "数据错误" and closes the activity.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class GeneralDetailLoadCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	GeneralDetailLoadCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The layout is inflated and views initialised only after a valid creator code and member type
	 * arrive, so initView must not run earlier.
	 */
	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (bResult == 0 && null != map) {
			CytanixMap resultMap = map.getCytanixMap(651);
			if (null != resultMap) {
				CytanixMap userMap = resultMap.getCytanixMap(675);
				if (null != userMap && userMap.getLong(713) != 0) {
					
					activity.creatorCode = userMap.getLong(713);
					activity.memberType = userMap.getLong(714);
					activity.entryFlag = userMap.getLong(696);

					activity.remindOption = userMap.getLong(-32759);
					
					// Runs before the memberType check, so the remind setting is stored even when
					// the reply is then rejected.
					BaseApp.getInfoLoader().setRemindConfig(activity.groupCode, (int) activity.remindOption);
					
					if (activity.memberType == -1l) {
						activity.toast("数据错误");
						activity.finish();
					} else {
						
						activity.setContentView(R.layout.activity_group_detail);
						
						// requestMembers follows initView because its callbacks write into the
						// views initView looks up.
						activity.initView();
						
						activity.requestMembers();
					}
				} else {
					activity.toast("数据错误");
					activity.finish();
				}
			} else {
				activity.toast("数据错误");
				activity.finish();
			}
		} else if (1412 == bResult) {
			// Started with request code 4119, REQUEST_JOIN in the activity, whose onActivityResult
			// closes the detail screen whatever the result.
			Intent intent = new Intent(activity, GroupQrCodeReslutActivity.class);
			intent.putExtra("groupCode", activity.groupCode);
			activity.startActivityForResult(intent, 4119);
		} else {
			activity.toast("数据错误");
			activity.finish();
		}
	}
}
