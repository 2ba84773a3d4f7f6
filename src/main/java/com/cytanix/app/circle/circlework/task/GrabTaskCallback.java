/*
 * Applies the reply to a grab-task request on the detail screen. Code 0 shows a success toast,
 * marks the user as in the group and replaces the apply button with the group button. Any other
 * code disables the apply button and shows a toast chosen by the code; unlisted codes get a
 * generic toast that also carries the code.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class GrabTaskCallback extends EngineCallback {

	final TaskDetailActivity detailActivity;

	GrabTaskCallback(TaskDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			detailActivity.toast("抢任务成功");
			detailActivity.inGroup = true;
			detailActivity.groupBtn.setVisibility(View.VISIBLE);
			detailActivity.applyBtn.setVisibility(View.GONE);
		} else {
			// The apply button is disabled before the switch, so every failure code, listed or
			// not, leaves it greyed and without a click listener.
			detailActivity.applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
			detailActivity.applyBtn.setOnClickListener(null);
			switch (resultCode) {
			case 527:
				detailActivity.toast("已加入该任务");
				break;
			case 522:
				detailActivity.toast("不是成员");
				break;
			case 523:
				detailActivity.toast("无此任务");
				break;
			case 555:
				detailActivity.toast("任务已经结束");
				break;
			case 554:
				detailActivity.toast("已过任务领取时间");
				break;
			case 517:
				detailActivity.toast("任务信息不完善，不能申请");
				break;
			case 566:
				detailActivity.toast("任务人已满");
				break;
			case 570:
				detailActivity.toast("添加记录失败");
				break;
			case 560:
				detailActivity.toast("任务模式不匹配");
				break;
			default:
				detailActivity.toast("抢任务失败", resultCode);
				break;
			}
		}
	}

}
