/*
 * Handles the OK button of the late-mark prompt. It first closes the activity's tip dialog, then
 * sends a follow request for the ClockInfo captured when the prompt was built, with a
 * SignMarkCallback for the reply.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.ClockInfo;

class ConfirmLateClickListener implements android.view.View.OnClickListener {

    final LateMarkClickListener parent;
    final ClockInfo clockInfo;

    ConfirmLateClickListener(LateMarkClickListener parent, ClockInfo clockInfo) {
        this.parent = parent;
        this.clockInfo = clockInfo;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.activity.tipDialog.dismiss();
        // 提交标记为迟到
        WorkRequests requests = new WorkRequests();
        // Sends the record's code, time and userCode; userCode is a long and is narrowed to int
        // here.
        requests.submitFollow(clockInfo.code, clockInfo.time, (int) clockInfo.userCode, new SignMarkCallback(this));
    }
}
