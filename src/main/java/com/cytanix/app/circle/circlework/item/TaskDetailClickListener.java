/*
 * Opens the task detail screen by copying the clicked task's LeaveRecord and entry fields into a
 * CytanixMap under numeric keys.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.LeaveRecord;
import com.cytanix.app.circle.circlework.task.TaskDetailActivity;

/**
 * 查看详情
 */
class TaskDetailClickListener implements View.OnClickListener {
    final WorkTaskLayout owner;
    
    TaskDetailClickListener(WorkTaskLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        // WorkTaskLayout tags the more icon with the row's RankEntry, whose extraB must be a
        // LeaveRecord for these casts to succeed.
        RankEntry data = (RankEntry) v.getTag();
        LeaveRecord mTask = (LeaveRecord) data.extraB;
        // TaskDetailActivity must read the same numeric keys used below to recover each field.
        CytanixMap task = new CytanixMap();
        task.put(48, mTask.employeeCode);
        task.put(50, mTask.cycle);
        task.put(2051, mTask.cycleUnit);
        task.put(669, mTask.amount);
        task.put(682, mTask.leaveType);
        task.put(670, mTask.startTime);
        task.put(671, mTask.endTime);
        task.put(-32759, data.rawTime);
        task.put(658, data.text);
        TaskDetailActivity.start(owner.mActivity, task);
    }
}
