/*
 * Applies the reply to a request that sets a task's status. On code 0 it shows a toast, sets
 * resultOk, disables the apply button, hides the end button and shows the ended icon. The endFlag
 * passed in at construction decides whether inGroup is also cleared. Every other code only shows a
 * toast.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class SetTaskStatusCallback extends EngineCallback {

	final TaskDetailActivity detailActivity;
	final int endFlag;

	SetTaskStatusCallback(TaskDetailActivity detailActivity, int endFlag) {
		this.detailActivity = detailActivity;
		this.endFlag = endFlag;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
			detailActivity.toast("结束任务");
			detailActivity.resultOk = true;
			detailActivity.applyBtn.setBackgroundResource(R.drawable.btn_friend_detail_press);
			detailActivity.applyBtn.setOnClickListener(null);
			// Only an endFlag of 1 clears membership; any other value keeps inGroup as it was.
			if (endFlag == 1)
				detailActivity.inGroup = false;
			detailActivity.endBtn.setVisibility(View.GONE);
			detailActivity.endIv.setVisibility(View.VISIBLE);
			break;
		case 522:
			detailActivity.toast("不是员工");
			break;
		case 1694:
			detailActivity.toast("设置值和原状态一样");
			break;
		case 523:
			detailActivity.toast("任务不存在");
			break;
		case 1795:
			detailActivity.toast("权限不够");
			break;
		default:
			detailActivity.toast("设置任务失败", resultCode);
			break;
		}

	}

}
