/*
 * Sets the place text from the nested map of a state-0 reply. A missing nested map or any other
 * state sets null, so each reply calls setPlaceText once and clears old text on failure.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 获取个人字段回调 **/
class TextFieldCallback extends EngineCallback {

    final FriendDetailActivity activity;

    TextFieldCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0 && param != null) {
            // param is reassigned to the nested map, so the null check below tests the nested map,
            // not the reply.
            param = param.getCytanixMap(651);
            activity.setPlaceText(param == null ? null : param.getString(256));
        } else {
            activity.setPlaceText(null);
        }
    }
}
