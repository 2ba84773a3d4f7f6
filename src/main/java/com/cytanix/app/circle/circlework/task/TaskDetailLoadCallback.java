/*
 * Fills TaskDetailActivity with a task's details when they finish loading. On success it sets
 * isPending, then builds the task map and stores taskCode and a nested map in it. It then calls
 * bindTaskInfo so the screen renders from that map.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskDetailLoadCallback extends EngineCallback {

    final TaskDetailActivity detailActivity;
    final long taskCode;

    TaskDetailLoadCallback(TaskDetailActivity detailActivity, long taskCode) {
        this.detailActivity = detailActivity;
        this.taskCode = taskCode;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap cytanixMap) {
        if (resultCode == 0 && cytanixMap != null) {
            // The nested map is read before key 738 is replaced, and is then stored inside the
            // task map under key 658.
            CytanixMap map = cytanixMap.getCytanixMap(718);
            // isPending is true only when key 660 is exactly 1; any other value, missing included,
            // counts as not pending.
            detailActivity.isPending = cytanixMap.getLong(660) == 1L;
            // WalletReply is registered as the structure for key 738 before that key is read on
            // the next line.
            cytanixMap.addStructMap(738, WalletReply.class);
            detailActivity.task = cytanixMap.getCytanixMap(738);
            detailActivity.task.put(50, taskCode);
            detailActivity.task.put(658, map);
            detailActivity.bindTaskInfo();
        } else {
            detailActivity.toast("下载任务详情失败", resultCode);
        }
    }
}
