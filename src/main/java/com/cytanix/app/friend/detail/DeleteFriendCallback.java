/*
 * Finishes the delete flow started by DeleteFriendClick, reaching the activity through that
 * listener. States 0 and 1536 both close the screen with result 258 and the friend code, so the
 * caller sees a completed removal either way; only the toast differs. Other states show a failure
 * toast and keep the screen open.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteFriendCallback extends EngineCallback {

    final DeleteFriendClick listener;

    DeleteFriendCallback(DeleteFriendClick listener) {
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        switch (messageState) {
            case 0:
                listener.activity.toast("删除成功");
                Intent intent = new Intent();
                intent.putExtra("code", listener.activity.friendCode);
                listener.activity.setResult(258, intent);
                listener.activity.finish();
                break;
            // Gets the "no longer friends" message but is otherwise handled exactly like a
            // successful delete.
            case 1536:
                listener.activity.toast("你们已不是好友哦");
                Intent intent2 = new Intent();
                intent2.putExtra("code", listener.activity.friendCode);
                listener.activity.setResult(258, intent2);
                listener.activity.finish();
                break;
            default:
                listener.activity.toast("删除好友失败", messageState);
                break;
        }
    }
}
