/*
 * Handles the reply to running a trace. On success it records the create time, stops TraceService
 * and switches the screen to read-only button state 5. It then reloads the status, stops the timer
 * and places the start marker. On failure it only toasts the error.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;

/**
 * 执行轨迹结果回调
 */
class TraceResultCallback implements ResultCallback {

    /**
     * Mirrors TraceEndCallback and also loads the trace map for room type 7 when resumeFlag is
     * set.
     */
    final boolean resumeFlag;
    final ChatTraceActivity activity;

    TraceResultCallback(ChatTraceActivity activity, boolean resumeFlag) {
        this.activity = activity;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public void onResult(CytanixMap data, int errorCode) {
        if (errorCode == 0) {
            // data is read without a null check, so a success reply must carry it.
            this.activity.delayTime = data.getLong(656);
            TracePrefs.setCreateTime(this.activity.delayTime);
            long sourceCode = data.getLong(660);

            Intent intent = new Intent();
            intent.setClass(this.activity, TraceService.class);
            this.activity.stopService(intent);

            // Button state 5 and isReadOnly are set before loadTraceStatus, so the later
            // TraceStateCallback reply takes its read-only branches.
            this.activity.updateButtons(5);
            this.activity.isReadOnly = true;

            // 加载当前绘制的轨迹状态
            this.activity.loadTraceStatus();

            this.activity.stopTimer();
            this.activity.locateButton.setVisibility(View.GONE);
            this.activity.markerHidden = false;

            // 添加地图起始标记
            this.activity.addStartMarker(TracePrefs.getLat(), TracePrefs.getLng());

            // Zero at key -32756 skips the state check.
            long abstractCode = data.getLong(-32756);
            if (abstractCode != 0) {
                new TraceRequestHelper().checkTraceState(abstractCode, this.activity.dataId);
            }

            if (CodeUtil.getRoomType(this.activity.roomCode) == 7 && this.resumeFlag) {
                this.activity.loadTraceMap(false, sourceCode);
            }
        } else {
            ToastUtil.toast("", errorCode);
        }
    }

}
