/*
 * Reports the result of submitting a score from LessonRewardActivity and closes that screen on
 * success. 523 and 524 show the same not-found message, 522 has its own, and other codes show the
 * general message with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ScoreSubmitCallback extends EngineCallback {

    final LessonRewardActivity rewardActivity;

    ScoreSubmitCallback(LessonRewardActivity activity) {
        super();
        rewardActivity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            ToastUtil.toast("加分通过");
            rewardActivity.finish();
        } else if (resultCode == 522) {
            ToastUtil.toast("加分提交失败，加分者不是此组织成员");
        } else if (resultCode == 523) {
            ToastUtil.toast("加分提交失败，找不到此记录");
        } else if (resultCode == 524) {
            ToastUtil.toast("加分提交失败，找不到此记录");
        } else {
            ToastUtil.toast("加分提交失败", resultCode);
        }
    }
}
