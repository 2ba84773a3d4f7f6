/*
 * Handles the engine's reply to a member list request for CircleWorkEmployeeFragment. On code 0 or
 * 65637 it takes the list under key 661, removes entries whose key 48 value equals the app's own
 * account code, and passes the rest to loadItems with the stored ResultCallback. Other codes, a
 * null result with code 0, or a missing or empty list end in a toast instead.
 */
package com.cytanix.app.circle.circlehook.entity;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

/**
 * 获取群成员列表
 */
class EmployeeListCallback extends EngineCallback {
    final CircleWorkEmployeeFragment fragment;

    final ResultCallback listener;//加载结果回调

    EmployeeListCallback(CircleWorkEmployeeFragment f, ResultCallback rc) {
        fragment = f;
        listener = rc;
    }


    @Override
    public void callbackProcess(int code, CytanixMap result) {
        if (code == 0 || code == 65637) {
            if (code == 0 && result == null) {
                //如果返回数据出错
                ToastUtil.toast("获取团队列表为空");
                return;
            }

            ArrayList<CytanixMap> datas = result.getList_CytanixMap(661);
            if (datas == null || datas.size() == 0) {
                ToastUtil.toast("获取团队列表为空");
                return;
            }

            //排除自身员工信息
            for (int i = 0; i < datas.size(); i++) {
                CytanixMap data = datas.get(i);

                // The key 48 value is compared with the current account code to find the user's
                // own entry.
                long accountCode = data.getLong(48);

                if (accountCode == BaseApp.getApplication().getAccountCode()) {
                    datas.remove(i);
                }
            }

            //加载到列表中
            fragment.loadItems(listener, datas, code);
        } else {
            ToastUtil.toast("获取团队列表失败", code);
        }
    }
}
