/*
 * Refreshes the task detail member list after a member query returns. It rebuilds the members map
 * from the reply list, flattens it to the employees list and shows it. It then updates the buttons
 * from two values in the already loaded task map.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskDetailRefreshCallback extends EngineCallback {

    final TaskDetailActivity detailActivity;


    TaskDetailRefreshCallback(TaskDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap cytanixMap) {
        // Both 0 and 65637 count as success. Any other code returns silently with no toast.
        if (resultCode == 0 || resultCode == 65637) {

            cytanixMap.addStructMap(697, ReportReply.class);

            // The previous members map and the new list are merged by each entry's key 661, and
            // the result replaces detailActivity.members.
            detailActivity.members = TaskBaseActivity.buildMapByKey(detailActivity.members, cytanixMap.getList_CytanixMap(697),
                    (short) 661);
            detailActivity.employees = TaskBaseActivity.mapToList(detailActivity.members);
            detailActivity.showEmployees(detailActivity.employees);
            // This relies on detailActivity.task already being set, which TaskDetailLoadCallback
            // does.
            detailActivity.updateButtons((int) detailActivity.task.getLong(682), detailActivity.task.getLong(704));
        }
    }
}
