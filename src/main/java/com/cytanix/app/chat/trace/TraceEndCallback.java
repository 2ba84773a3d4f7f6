/*
 * Handles the server reply to ending a trace on ChatTraceActivity. On code 0 it records the
 * returned time, stops the background TraceService, and switches the screen to read-only with the
 * start marker. It may also start a state check for another trace. Any other code only shows a
 * toast. It writes directly into the activity's fields.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;

class TraceEndCallback implements ResultCallback {

    final ChatTraceActivity activity;

    TraceEndCallback(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CytanixMap data, int errorCode) {
        if (errorCode == 0) {
            // Field 656 is the start time; it is saved so the elapsed timer can continue after a
            // restart.
            activity.delayTime = data.getLong(656);
            TracePrefs.setCreateTime(activity.delayTime);

            Intent intent = new Intent();
            intent.setClass(activity, TraceService.class);
            // The background trace service is stopped once the server has accepted the trace.
            activity.stopService(intent);

            activity.updateButtons(5);
            activity.isReadOnly = true;

            // 加载当前绘制的轨迹状态
            activity.loadTraceStatus();

            // Once the trace is finished, the timer stops and the locate button goes away.
            // markerHidden is reset before the start marker is placed from the position saved in
            // TracePrefs, not from the reply data.
            activity.stopTimer();
            activity.locateButton.setVisibility(View.GONE);
            activity.markerHidden = false;

            // 添加地图起始标记
            activity.addStartMarker(TracePrefs.getLat(), TracePrefs.getLng());

            // A non-zero code in field -32756 refers to an earlier trace whose state must be
            // checked.
            long abstractCode = data.getLong(-32756);
            if (abstractCode != 0) {
                new TraceRequestHelper().checkTraceState(abstractCode, activity.dataId);
            }
        } else {
            // On failure the activity state and the service are left untouched, and the toast text
            // comes from the error code.
            ToastUtil.toast("", errorCode);
        }
    }

}
