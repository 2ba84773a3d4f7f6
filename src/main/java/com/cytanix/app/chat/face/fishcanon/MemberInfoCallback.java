/*
 * Applies an engine reply to FishDictionaryMemberActivity: only code 0 with data is used, and the
 * first entry of list 651 sets fishNum and pendingRequest.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MemberInfoCallback extends EngineCallback {

    final FishDictionaryMemberActivity activity;

    MemberInfoCallback(FishDictionaryMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int engineCode, CytanixMap data) {
        if (engineCode == 0 && null != data) {
            // the first entry carries the minimum and maximum fish amounts
            CytanixMap pending = data.getList_CytanixMap(651).get(0);
            if (pending != null) {
                // ConfirmClickListener treats fishNum as the minimum and the empty-input default,
                // and a positive pendingRequest as the cap in place of 10000.
                activity.fishNum = (int) pending.getLong(698);
                activity.pendingRequest = (int) pending.getLong(659);
                // Prefills only an empty input, so text the user already typed is kept.
                if (null != activity.inputDialog && DataUtil.isEmpty(activity.inputDialog.getInputText()) && activity.fishNum > 0) {
                    activity.inputDialog.setInputText(""+activity.fishNum);
                }
            }
        }
    }

}
