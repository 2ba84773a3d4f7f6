/*
 * Shows the remark returned by the engine in the detail screen's content text, and hides that view
 * when there is no remark.
 */
package com.cytanix.app.swipe;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CallDetailTipCallback extends EngineCallback {
    final SwipeCallDetailActivity activity;

    CallDetailTipCallback(SwipeCallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        String remark = "";
        // Results 0 and 65637 both count as carrying a remark under key 259; any other result, or
        // null data, leaves the remark empty.
        if (result == 0 || result == 65637) {
            if (data != null) {
                remark = data.getString(259);
            }
        }
        if (remark == null) {
            remark = "";
        }
        // Nothing is touched when contentTv is null, so a missing view does not throw.
        if (activity.contentTv != null) {
            if (TextUtils.isEmpty(remark)) {
                activity.contentTv.setVisibility(View.GONE);
            } else {
                activity.contentTv.setVisibility(View.VISIBLE);
                activity.contentTv.setText(remark);
            }
        }
    }
}
