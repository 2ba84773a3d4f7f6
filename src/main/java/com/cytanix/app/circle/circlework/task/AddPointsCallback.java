/*
 * Reports the outcome of an add-points request made from a TaskBaseActivity. Success toasts and
 * closes the activity, and each known error code maps to its own message. Any other code shows a
 * generic failure carrying the code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AddPointsCallback extends EngineCallback {

    final TaskBaseActivity activity;

    AddPointsCallback(TaskBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        switch (result) {
            case 0:
                activity.toast("加分成功");
                // The activity finishes only on success, so after any error the screen stays open
                // for another try.
                activity.finish();
                break;
            case 517:
                activity.toast("奖励对象选择错误");
                break;
            case 522:
                activity.toast("不是员工");
                break;
            case 523:
                activity.toast("无此任务");
                break;
            case 532:
                activity.toast("任务未结束");
                break;
            case 533:
                activity.toast("该任务没有设置奖励积分");
                break;
            case 534:
                activity.toast("该任务奖励分数为0");
                break;
            default:
                activity.toast("加分失败", result);
                break;
        }
    }

}
