/*
 * Shows BriefActivity's schedule icon only when the reply allows briefs. It uses the same two
 * conditions the publish screen checks: type 0 with number 1, or type 2 with a non-empty code
 * list.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class BriefVisibilityCallback extends EngineCallback {

    final BriefActivity briefActivity;

    BriefVisibilityCallback(BriefActivity activity) {
        super();
        briefActivity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            if (null != reply) {
                ArrayList<Long> arrayBriefs = reply.getList_Long(667);
                long cytanixType = reply.getLong(809);
                long cytanixNo = reply.getLong(714);
                // Hidden first, so a reply that matches neither condition leaves the icon hidden.
                // A null reply on success leaves it unchanged.
                briefActivity.scheduleIconView.setVisibility(View.GONE);
                if (cytanixType == 0L && cytanixNo == 1L) {//企业简报接口
                    briefActivity.scheduleIconView.setVisibility(View.VISIBLE);
                } else if (cytanixType == 2L && arrayBriefs != null && arrayBriefs.size() > 0) {//部门简报接口
                    briefActivity.scheduleIconView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.toast(null, resultCode);
        }
    }

}
