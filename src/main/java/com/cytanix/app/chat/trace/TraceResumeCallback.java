/*
 * Result handler for resuming a trace: on code 0 it saves the reply's time field into the activity
 * and TracePrefs, starts TraceService, shows a toast, sets the buttons to state 1 and restarts the
 * timer; any other code only toasts the code.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;

class TraceResumeCallback implements ResultCallback {

    final ChatTraceActivity activity;

    TraceResumeCallback(ChatTraceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(CytanixMap out, int code) {

        if (code == 0) {
            activity.delayTime = out.getLong(656);
            TracePrefs.setCreateTime(activity.delayTime);

            Intent intent = new Intent();
            intent.setClass(activity, TraceService.class);
            // Counterpart of the stopService call in TracePauseCallback; the activity serves as
            // the Context for the intent.
            activity.startService(intent);

            ToastUtil.toast("继续了活动");
            activity.updateButtons(1);

            activity.startTimer();

        } else {

            ToastUtil.toast("", code);
        }
    }
}
