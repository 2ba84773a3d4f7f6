/*
 * Opens a nested department picker when a row in the picker is tapped. The view's tag must be an
 * Integer index into the adapter's departments list; the new entry copies the row's name and code,
 * takes its type from the code, and keeps the activity's time.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class DepartmentItemClickListener implements View.OnClickListener {

    final DepartmentSelectAdapter adapter;

    DepartmentItemClickListener(DepartmentSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        DetailInfo entry = adapter.departments.get(index);
        DetailInfo depart = new DetailInfo();
        depart.time = adapter.activity.department.time;
        depart.type = (int) entry.code;
        depart.name = entry.name;
        depart.code = entry.code;
        CircleWorkSelectDepartmentActivity.start(adapter.activity, depart);
    }

}
