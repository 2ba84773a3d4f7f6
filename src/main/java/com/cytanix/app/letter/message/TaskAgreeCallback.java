/*
 * Handles the reply to the task agree query sent by MessageClickHandler for type 51. Codes 0 and
 * 527 both set the message's state to 1 and, in the clicked button's parent view, hide the button
 * and show the agreed label. This matches what bindConfirmState shows on the next bind. Every
 * other code only shows a toast and leaves state unchanged.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.heshan.jingwu.app.R;

class TaskAgreeCallback extends EngineCallback {

	final MessageClickHandler clickHandler;
	final LetterMessage message;
	final View view;
	
	TaskAgreeCallback(MessageClickHandler handler, LetterMessage msg, View v) {
		super();
		this.clickHandler = handler;
		this.message = msg;
		this.view = v;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap argument) {
		if (returnCode == 0) {
			ToastUtil.toast("同意任务");
			// The row is updated directly because the adapter is not notified; the new state makes
			// later binds agree with it.
			message.state = 1;
			
			((View)view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View)view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView)((View)view.getParent()).findViewById(R.id.result_tv)).setText("已同意");
		} else if (returnCode == 527)  {
			ToastUtil.toast("已加入任务了");
			// 527 is handled like success except for the toast text.
			message.state = 1;
			
			((View)view.getParent()).findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
			((View)view.getParent()).findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
			((TextView)((View)view.getParent()).findViewById(R.id.result_tv)).setText("已同意");
		} else if (returnCode == 554) {
			ToastUtil.toast("该任务已过任务领取时间");
		} else if (returnCode == 522) {
			ToastUtil.toast("不是成员");
		} else if (returnCode == 523) {
			ToastUtil.toast("无此任务");
		} else if (returnCode == 555) {
			ToastUtil.toast("发布者已停止任务");
		} else if (returnCode == 338) {
			ToastUtil.toast("添加记录失败");
		} else if (returnCode == 518) {
			ToastUtil.toast("任务群子编号不完善");
		} else {
			ToastUtil.toast("同意任务失败");
		}
	}

}
