/*
 * Handles the reply that carries a friend's profile record. The record is decoded and checked
 * against the activity's current friend. Only if it matches and has a non-empty title is it copied
 * into that friend's shared cached string entry, and its digest is sent on for icon upload. Any
 * other outcome, including a null param or missing bytes, shows one failure toast with the state
 * code.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

/** 下载好友鱼章 **/
class BadgeDataCallback extends EngineCallback {

    final FriendDetailActivity activity;

    BadgeDataCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        // Stopped before any check so the spinner ends on every reply, failed ones included.
        activity.pullRefresh.onRefreshComplete();

        boolean success = false;
        if (param != null) {
            byte[] buffer = param.getByteArray(651);
            if (buffer != null) {
                ProfileRecord record = new ProfileRecord();
                record.setData(buffer);
                // The record's createdAt must equal friendCode, so a record for another friend
                // falls through to the failure toast.
                if (activity.friendCode == record.createdAt && DataUtil.isNotEmpty(record.title)) {
                    success = true;
                    CytanixString string = CytanixApp.getInfoLoader().getCytanixString(activity.friendCode);
                    string.nameThumb = record.note;
                    string.sealArray = record.digest;
                    string.sex = record.accessMode;
                    string.setContent(record.title);
                    // A null or empty digest skips the upload, but the cached entry is still
                    // updated.
                    if (null != record.digest && record.digest.length > 0) {
                        activity.uploadSealIcon(record.digest);
                    }
                }
            }
        }
        if (!success) {
            activity.toast("获取好友鱼章数据失败", messageState);
        }
    }
}
