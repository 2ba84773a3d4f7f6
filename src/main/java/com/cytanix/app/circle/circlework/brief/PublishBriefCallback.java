/*
 * Reports the result of publishing a brief. On success it shows a message and closes
 * PublishBriefActivity. Codes 522, 523 and 526 each get a specific failure message; any other code
 * gets the general message together with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishBriefCallback extends EngineCallback {

    final PublishBriefActivity activity;

    PublishBriefCallback(PublishBriefActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            ToastUtil.toast("提交简报成功");
            activity.finish();
        } else if (resultCode == 522) {
            ToastUtil.toast("提交简报失败，你不是此企业员工");
        } else if (resultCode == 523) {
            ToastUtil.toast("提交简报失败，你不是此部门员工");
        } else if (resultCode == 526) {
            ToastUtil.toast("提交简报失败，你还未加入该公司的任何部门");
        } else {
            ToastUtil.toast("提交简报失败", resultCode);
        }
    }

}
