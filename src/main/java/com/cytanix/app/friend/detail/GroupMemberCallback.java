/*
 * Checks whether the friend is already in the group before inviting. A state-0 reply with member
 * bytes triggers a toast and closes the screen. Any other outcome calls inviteIntoGroup.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupMemberCallback extends EngineCallback {

    final FriendDetailActivity activity;

    GroupMemberCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        boolean flag = false;
        if (messageState == 0) {
            if (param != null) {
                byte[] members = param.getByteArray(2050);
                // Only the presence of the member bytes decides; their content is not inspected
                // here.
                if (members != null) {
                    ContentReply reply = new ContentReply(activity.groupCode);
                    reply.setData(members);
                    activity.toast("好友已经是群成员");
                    activity.finish();
                    flag = true;
                }
            }
        }
        // Errors take the same path as "not a member", so a failed lookup still sends the invite.
        if (!flag) {
            activity.inviteIntoGroup();
        }
    }
}
