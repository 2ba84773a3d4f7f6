/*
 * Handles the permission query made before loading the sign details for accountCode. States 0 and
 * 65637 both continue. The value under 714 in the nested 661 map, if a reply map came back,
 * becomes activity.pageIndex, which the adapter checks. The details then load. Every other state
 * only shows a toast.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PermissionCallback extends EngineCallback {

    final CircleWorkSignDetailActivity activity;
    final long accountCode;

    PermissionCallback(CircleWorkSignDetailActivity activity, long accountCode) {
        this.activity = activity;
        this.accountCode = accountCode;
    }

    @Override
    public void callbackProcess(int state, CytanixMap cytanixMap) {
        if (state != 0 && state != 65637) {
            ToastUtil.toast("获取权限失败", state);
        } else {
            if (cytanixMap != null) {
                CytanixMap aMap = cytanixMap.getCytanixMap(661);
                activity.pageIndex = (int) aMap.getLong(714);
            }
            activity.loadSignDetail(accountCode);
        }
    }
}
