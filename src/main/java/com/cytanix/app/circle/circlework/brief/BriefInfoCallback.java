/*
 * Handles the reply to a department lookup. On success it reads the nested map under key 2577 and
 * appends one DepartmentItem, holding its code, name and level, to the publishing activity's
 * departments list.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BriefInfoCallback extends EngineCallback {

    final PublishBriefActivity activity;

    BriefInfoCallback(PublishBriefActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            CytanixMap map = reply.getCytanixMap(2577);
            DepartmentItem department = new DepartmentItem();//部门简报
            department.code = map.getLong(48);
            department.name = map.getString(256);
            // The level arrives as a long and is narrowed to int.
            department.level = (int) map.getLong(15);
            activity.departments.add(department);
        }
    }

}
