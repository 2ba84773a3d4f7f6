/*
 * Decodes a friend's profile record from a reply. Only when createdAt equals the activity's
 * friendCode and the title is not empty does it store the title as nickName, update the friend's
 * cached string entry, and refresh the name and sex views. Unlike BadgeDataCallback, it shows no
 * toast on failure and does not set the entry's content.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

/** 获取好友信息回调 **/
class FriendInfoCallback extends EngineCallback {

    final FriendDetailActivity activity;

    FriendInfoCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        // The spinner stops on every reply, before any check, so a failed or null reply still ends
        // the refresh.
        activity.pullRefresh.onRefreshComplete();
        if (param != null) {
            byte[] buffer = param.getByteArray(651);
            if (buffer != null) {
                ProfileRecord record = new ProfileRecord();
                record.setData(buffer);
                if (activity.friendCode == record.createdAt && DataUtil.isNotEmpty(record.title)) {
                    activity.nickName = record.title;
                    CytanixString string = CytanixApp.getInfoLoader().getCytanixString(activity.friendCode);
                    string.nameThumb = record.note;
                    string.sealArray = record.digest;
                    string.sex = record.accessMode;
                    // Runs after nickName and the cached entry are set, so the views read the new
                    // values.
                    activity.refreshNames();
                    activity.setSexIcon(string.sex);
                }
            }
        }
    }

}
