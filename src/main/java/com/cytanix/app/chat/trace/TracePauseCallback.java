/*
 * Result handler for pausing a trace: on code 0 it saves the reply's time field, stops the
 * background TraceService, shows a toast, sets the buttons to state 2 and stops the timer; any
 * other code only toasts the code.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;

class TracePauseCallback implements ResultCallback {

    final ChatTraceActivity activity;

    TracePauseCallback(ChatTraceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(CytanixMap out, int code) {

        if (code == 0) {
            // Field 656 of the reply overwrites activity.delayTime and is saved to TracePrefs as
            // the create time.
            activity.delayTime = out.getLong(656);
            TracePrefs.setCreateTime(activity.delayTime);

            Intent intent = new Intent();
            intent.setClass(activity, TraceService.class);
            activity.stopService(intent);
            ToastUtil.toast("暂停了活动");
            activity.updateButtons(2);
            activity.stopTimer();
        } else {
            ToastUtil.toast("", code);
        }
    }
}
