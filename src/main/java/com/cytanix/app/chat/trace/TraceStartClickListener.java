package com.cytanix.app.chat.trace;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Click handler for the confirm button of the end-trace dialog; it picks between a task trace and a
 * plain trace by room type, then always closes the dialog.
 */
class TraceStartClickListener implements View.OnClickListener {

    final ChatTraceActivity activity;
    final ConfigurableDialog dialog;

    TraceStartClickListener(ChatTraceActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // 房间类型 7 为活动房间
        if (CodeUtil.getRoomType(activity.roomCode) == 7) {
            // A zero source code means no source is known yet, so one is queried before the task
            // trace ends.
            if (activity.sourceCode == 0L) {
                activity.loadTraceMap(true, 0L);
            }
            activity.stopTrace(activity.sourceCode, activity.sourceIndex);
        } else {
            activity.endTrace();
        }
        // Dismissal runs after either end path, so the dialog closes whether or not ending
        // succeeded.
        dialog.dismiss();
    }
}
