/*
 * Department list that loads the children of a given record instead of the top level; everything
 * except the request is inherited from CircleWorkDepartmentFragment.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.widget.TextView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.WorkRecord;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friendselect.ChooseListener;

public class CircleWorkSubDepartmentFragment extends CircleWorkDepartmentFragment {

    public CircleWorkSubDepartmentFragment(boolean checkable, long departmentCode, TextView textview, WorkRecord department, ChooseListener selectCallback) {
        super(checkable, departmentCode, textview, department, selectCallback);
    }

    @Override
    protected void setResultCallback(ResultCallback ark) {
        if (listView != null) {
            WorkRequests request = new WorkRequests();
            // Request type 4 uses the record's time, its code narrowed to int, and its type, so
            // the record passed to the constructor must not be null.
            request.submitPraise(4, department.time, (int) department.code, department.type, 1, new SubDepartmentListCallback(this , ark));
        }
    }
}
