/*
 * Handles the engine's reply to a department list request for CircleWorkDepartmentFragment. On
 * code 0 or 65637 it appends the non-null entries under key 667 and then key 661 to the fragment's
 * adapter2, copies adapter2 into the fragment's items and passes items to loadItems with the
 * stored ResultCallback. Any other code only shows a failure toast that includes the code.
 */
package com.cytanix.app.circle.circlehook.entity;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

/**
 * 获取某个部门列表
 */
class DepartmentListCallback extends EngineCallback {
    /**
     * Fragment whose adapter2, items and loadItems this callback writes to and calls; both fields
     * get their only values in the constructor.
     */
    final CircleWorkDepartmentFragment fragment;

    final ResultCallback listener;//加载结果回调

    DepartmentListCallback(CircleWorkDepartmentFragment f, ResultCallback rc) {
        fragment = f;
        listener = rc;
    }


    @Override
    public void callbackProcess(int code, CytanixMap result) {
        // Both codes take the load path. A null result with code 0 stops with an empty-list toast,
        // and nothing is loaded.
        if (code == 0 || code == 65637) {
            if (code == 0 && result == null) {
                //如果返回数据出错
                ToastUtil.toast("获取团队列表为空");
                return;
            }

            ArrayList<CytanixMap> datas2 = result.getList_CytanixMap(667);
            if (datas2 != null) {
                for (int i = 0; i < datas2.size(); i++) {
                    CytanixMap data2 = datas2.get(i);
                    if (data2 != null) {
                        fragment.adapter2.add(data2);
                    }
                }
            }
            ArrayList<CytanixMap> datas3 = result.getList_CytanixMap(661);
            if (datas3 != null && datas3.size() != 0) {
                for (int j = 0; j < datas3.size(); j++) {
                    CytanixMap data3 = datas3.get(j);
                    if (data3 != null) {
                        fragment.adapter2.add(data3);
                    }
                }

                // Items is cleared before the copy only when key 661 held entries. In the other
                // branch copyTo is called without clearing items first.
                fragment.items.clear();
                fragment.adapter2.copyTo(fragment.items);
                //加载到列表中
                fragment.loadItems(listener, fragment.items, code);
            } else {
                fragment.adapter2.copyTo(fragment.items);
                fragment.loadItems(listener, fragment.items, code);
            }
        } else {
            ToastUtil.toast("获取团队列表失败", code);
        }
    }
}
