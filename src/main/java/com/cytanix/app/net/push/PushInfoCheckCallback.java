/*
 * Handles the check for papers that can be pushed. When the response lists at least one paper, it
 * opens the paper list for a result and hands over the activity's pushData. Otherwise it builds a
 * dialog whose OK button dismisses it and whose cancel button goes to publishing through
 * PublishClickListener.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class PushInfoCheckCallback extends EngineCallback {

    final FishNetPushEntitySettingActivity activity;

    PushInfoCheckCallback(FishNetPushEntitySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int what, CytanixMap data) {
        // A nonzero code or null data is ignored, and no message is shown.
        if (what == 0 && data != null) {
            ArrayList<CytanixMap> papers = data.getList_CytanixMap(688);
            if (papers != null && papers.size() > 0) {
                FishNetHelper.startPaperListForResult(activity, 200, 7, 1,
                        activity.pushData);
            } else {
                final ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
                dialog.setHint("当前无资讯可投放，请先发布资讯后投放！");
                dialog.setOkText("确定");
                dialog.setCancelText("去WEB发布");
                // Both listeners hold this callback, so the cancel action can reach the activity's
                // paperRole, entityCode and toast.
                dialog.setOkClickListener(new DismissClickListener(this, dialog));
                dialog.setCancelClickListener(new PublishClickListener(this, dialog));

            }
        }
    }
}
