/*
 * Reads which kind of brief publishing the reply allows and sets up PublishBriefActivity to match.
 * A type of 0 with number 1 selects sub-mode 2 and stores the department code. A type of 2 with a
 * non-empty code list selects sub-mode 1 and calls requestEntity for each listed code. In both
 * cases the entity button is shown and the publish mode redrawn, unless the activity's mode is 2.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class BriefStateCallback extends EngineCallback {

    final PublishBriefActivity activity;

    BriefStateCallback(PublishBriefActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            if (null != reply) {
                ArrayList<Long> arrayBriefs = reply.getList_Long(667);
                long cytanixType = reply.getLong(809);
                long cytanixNo = reply.getLong(714);
                // Hidden first, so a reply that matches neither branch leaves the button hidden.
                activity.entityButton.setVisibility(View.GONE);
                if (cytanixType == 0L && cytanixNo == 1L) {//企业简报接口
                    activity.subMode = 2;
                    activity.departCode = reply.getLong(2577);
                    if (activity.mode != 2) {
                        activity.entityButton.setVisibility(View.VISIBLE);
                        activity.showPublishMode();
                    }
                    activity.photoView.setVisibility(View.GONE);
                } else if (cytanixType == 2L && arrayBriefs != null && arrayBriefs.size() > 0) {//部门简报接口
                    activity.subMode = 1;
                    if (activity.mode != 2) {
                        activity.entityButton.setVisibility(View.VISIBLE);
                        activity.showPublishMode();
                    }
                    // In sub-mode 1 the photo view is shown only when isSpeed is false; sub-mode 2
                    // always hides it.
                    if (!activity.isSpeed) {
                        activity.photoView.setVisibility(View.VISIBLE);
                    }
                    int size = arrayBriefs.size();
                    // One request per listed code, issued in list order.
                    for (int i = 0; i < size; i++) {
                        long departCode = arrayBriefs.get(i);
                        activity.requestEntity(departCode);
                    }
                }
            }
        } else {
            ToastUtil.toast(null, resultCode);
        }
    }

}
