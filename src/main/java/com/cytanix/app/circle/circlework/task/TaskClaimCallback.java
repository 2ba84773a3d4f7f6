/*
 * Handles the server's answer to a task claim sent from TaskDetailActivity. On success it records
 * the claimed task code and disables the apply button. On failure it shows a message chosen by the
 * result code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class TaskClaimCallback extends EngineCallback {

    final TaskDetailActivity detailActivity;
    final long taskCode;

    TaskClaimCallback(TaskDetailActivity detailActivity, long taskCode) {
        this.detailActivity = detailActivity;
        this.taskCode = taskCode;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap cytanixMap) {
        // Zero is the only success code. Saving the link state before changing the button keeps
        // the claim recorded even if the view updates fail.
        if (resultCode == 0) {
            detailActivity.toast("任务申领成功");
            detailActivity.saveLinkState(taskCode);

            detailActivity.applyBtn.setText("申领中");
            detailActivity.applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
            // Removing the listener stops the same button from sending a second claim while it
            // shows the pending label.
            detailActivity.applyBtn.setOnClickListener(null);
        } else {
            // Each recognised error code gets its own fixed message. Any other code falls to the
            // default, which passes the raw code to toast along with a generic failure text.
            switch (resultCode) {
                case 523:
                    detailActivity.toast("无此任务");
                    break;
                case 555:
                    detailActivity.toast("发布者已停止任务");
                    break;
                case 554:
                    detailActivity.toast("已过任务领取时间");
                    break;
                case 522:
                    detailActivity.toast("不是成员");
                    break;
                case 338:
                    detailActivity.toast("添加记录失败");
                    break;
                default:
                    detailActivity.toast("任务申领失败", resultCode);
                    break;
            }
        }
    }
}
