/*
 * Handles the engine's reply to a sub-department list request for CircleWorkSubDepartmentFragment.
 * Entries under key 667 and then key 661 are appended to adapter2. adapter2 is then copied into
 * items, and items is loaded with the stored ResultCallback. A failing code shows a toast, and a
 * null result returns without any update.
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
class SubDepartmentListCallback extends EngineCallback {
    final CircleWorkSubDepartmentFragment fragment;

    final ResultCallback listener;//加载结果回调

    SubDepartmentListCallback(CircleWorkSubDepartmentFragment f, ResultCallback rc) {
        fragment = f;
        listener = rc;
    }


    @Override
    public void callbackProcess(int code, CytanixMap result) {
        //数据获取失败, 不做更新
        if (code != 0 && code != 65637) {
            ToastUtil.toast("当前部门没有子部门");
            return;
        }

        // 没有数据, 不做更新
        if (result == null) {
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

            // Items is cleared before the copy only when key 661 returned entries; otherwise
            // copyTo runs on items as it stands.
            fragment.items.clear();
            fragment.adapter2.copyTo(fragment.items);
            //加载到列表中
            fragment.loadItems(listener, fragment.items, code);
        } else {
            fragment.adapter2.copyTo(fragment.items);
            fragment.loadItems(listener, fragment.items, code);
        }
    }
}
