/*
 * Reports the result of publishing a notice from PublishBriefActivity. The screen closes on
 * success; 522 and 2688 get specific messages, and other codes get the general failure message
 * with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishNoticeCallback extends EngineCallback {

    final PublishBriefActivity activity;

    PublishNoticeCallback(PublishBriefActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            ToastUtil.toast("提交公告成功");
            activity.finish();
        } else if (resultCode == 522) {
            ToastUtil.toast("提交公告失败，找不到此部门");
        } else if (resultCode == 2688) {
            ToastUtil.toast("提交公告失败，找不到此成员");
        } else {
            ToastUtil.toast("提交公告失败", resultCode);
        }
    }

}
