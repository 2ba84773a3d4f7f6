/*
 * Runs the first half of a two-request chain. From the group reply it takes the group and employee
 * codes and builds a second request for those two members. It hands itself to TaskLevelCallback so
 * that reply is cached under this object's id and manager.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

/**
 * First step of the level lookup: reads the group and employee codes, then asks for the role whose
 * level is cached.
 */
class TaskLevelGroupCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;

    TaskLevelGroupCallback(BitmapManager manager, long id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // Any failure ends the chain quietly, leaving the level null so a later call retries.
        if (result != 0 || data == null) {
            return;
        }
        CytanixMap cytanixMap = data.getCytanixMap(2048);
        if (cytanixMap == null) {
            return;
        }
        // getLong gives 0 for a missing tag, so a reply without these codes still sends the second
        // request, with zeros.
        long groupCode = cytanixMap.getLong(2311);
        long employeeCode = cytanixMap.getLong(691);

        // The member code is the id with its type set to 0 and its sub number reset.
        long memberCode = CodeUtil.resetSubNumber(CodeUtil.setType(id, 0));


        CytanixMap parameter = new CytanixMap();
        parameter.put(-30432, 2L);
        parameter.put(50, groupCode);//群号
        parameter.put(739, 768L);//获取群角色工具
        parameter.put(651, new long[]{memberCode, employeeCode});//指定员工code
        // The new callback keeps a reference to this object; the level lands in
        // manager.mTaskLevelCache keyed by id.
        BaseApp.getEngineLoader().submit(0, InsWork.WORK_TASK_LIST, parameter, new TaskLevelCallback(this));
    }
}
