/*
 * Handles a task status reply by looking for the current account's entry among the returned
 * reports. For that entry it either asks TraceRequestHelper to show a reward or marks statusView
 * as not met. It acts only when result is 0 or 65637; any other result leaves statusView
 * unchanged.
 */
package com.cytanix.app.chat.trace;

import android.graphics.Color;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.task.TaskBaseActivity;

import java.util.ArrayList;

class TaskStatusCallback extends EngineCallback {

    final long taskCode;
    final long entityCode;
    /**
     * Only the value 1L leads to showTaskReward; any other value shows the red not-met text
     * instead.
     */
    final long accountTaskCode;
    final TextView statusView;
    final TraceRequestHelper activityRef;

    TaskStatusCallback(TraceRequestHelper activityRef, long accountTaskCode, long taskCode,
                       long entityCode, TextView statusView) {
        this.activityRef = activityRef;
        this.accountTaskCode = accountTaskCode;
        this.taskCode = taskCode;
        this.entityCode = entityCode;
        this.statusView = statusView;
    }

    @Override
    public void callbackProcess(int result, CytanixMap value) {
        if (result == 0 || result == 65637) {
            // Registers key 697 as ReportReply. It then groups that list by key 661 with
            // buildMapByKey and flattens the groups back into a list with mapToList.
            value.addStructMap(697, ReportReply.class);
            LongSparseArray<CytanixMap> maps = new LongSparseArray<>();
            ArrayList<CytanixMap> finalMaps = new ArrayList<>();
            maps = TaskBaseActivity.buildMapByKey(maps, value.getList_CytanixMap(697),
                    (short) 661);
            finalMaps = TaskBaseActivity.mapToList(maps);
            int size = finalMaps.size();
            for (int i = 0; i < size; i++) {
                CytanixMap map = finalMaps.get(i);
                // Matches only entries whose key 661 equals the signed-in account code and whose
                // key 2569 is zero; the reward code comes from key 706.
                if (map.getLong(661) == BaseApp.getApplication()
                        .getAccountCode() && map.getLong(2569) == 0L) {
                    long code = map.getLong(706);
                    if (accountTaskCode == 1L) {
                        this.activityRef.showTaskReward(taskCode, entityCode, code, statusView);
                    } else {
                        statusView.setText("未达标");
                        statusView.setTextColor(Color.parseColor("#ee6157"));
                        statusView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    
}
