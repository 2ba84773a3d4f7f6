/*
 * Handles the engine's reply to loading the member list. It always ends the pull-to-refresh
 * animation first, even on failure. On code 0 or 65637 it updates roleFlag and passes the raw
 * members to the controller. On 1414 or 1412 it closes the screen with a closeGroupDetail result.
 */
package com.cytanix.app.group.member;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 成员回调
 * 
 *
 */
class MemberListCallback extends EngineCallback {
	
	final GroupMemberListActivity activity;
	
	MemberListCallback(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		activity.pullRefresh.onRefreshComplete();
		if (code == 0 || code == 65637) {
			if (param != null) {
				CytanixMap groupDetail = param.getCytanixMap(2048);
				if (groupDetail != null) {
					// roleFlag becomes true when the value at key 2305 is positive; if the map at
					// key 2048 is missing, roleFlag keeps its previous value.
					if (groupDetail.getLong(2305) > 0) {
						activity.roleFlag = true;
					} else {
						activity.roleFlag = false;
					}
				}
				ArrayList members = param.getList_ByteArray(2049);
				activity.memberController.addRawMembers(members);
				// Members are added first and re-sorted only for time ordering; the default order
				// is used as added.
				if (!activity.defaultSortSelected) {//按加入时间排序
					activity.memberController.sortByTime();
				}
			}
		}else if(code == 1414){
			activity.toast("不是群成员", code);
			Intent i = new Intent();
			i.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}else if (code == 1412) {
			activity.toast("不是群成员", code);
			Intent i = new Intent();
			i.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}
}
