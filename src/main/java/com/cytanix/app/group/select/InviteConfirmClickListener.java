/*
 * Confirm-button handler for the invite dialog. It closes the dialog, then builds the engine
 * arguments from the invitee map and the activity's group code. It submits a GROUP_INVITE_MEMBER
 * request, and the result goes to an InviteResultCallback built around this listener.
 */
package com.cytanix.app.group.select;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;

class InviteConfirmClickListener implements View.OnClickListener {
	
	final GroupInviteAddActivity activity;
	final CytanixMap inviteMap;
	
	InviteConfirmClickListener(GroupInviteAddActivity activity, CytanixMap inviteMap) {
		this.activity = activity;
		this.inviteMap = inviteMap;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		
		String nickName = inviteMap.getString(2307);
		long entityCode = inviteMap.getLong(48);
		
		// Keys 2048, 51 and 257 carry the invitee's entity code, the activity's group code and the
		// nickname read just above.
		CytanixMap args = new CytanixMap();
		args.put(2048, entityCode);
		args.put(51, activity.groupCode);
		args.put(257, nickName);
		CytanixApp.getEngineLoader().submit(2, "正在邀请加入...", InsGroup.GROUP_INVITE_MEMBER, args
				, new InviteResultCallback(this));
	}
	
}
