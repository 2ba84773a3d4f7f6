/*
 * Dialog that confirms a push by showing the weight. The constructor sets the text and schedules
 * PushSuccessTask on a new Timer two seconds later. That task dismisses the dialog and may finish
 * the activity, depending on resultCode. The constructor does not show the dialog, so the caller
 * must.
 */
package com.cytanix.app.net.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Timer;

public class PushSuccessDialog extends Dialog {

	CytanixActivity activity;

	public PushSuccessDialog(CytanixActivity activity, int weight, int resultCode, FishNetPushInfo pushInfo) {
		super(activity, R.style.NetDialogStyle);
		this.activity = activity;
		setContentView(R.layout.dialog_fishnet_push_success);
		showWeight(weight);
		scheduleClose(resultCode, pushInfo);
	}

	/**
	 * 显示本次投鱼重量
	 */
	private void showWeight(int weight) {
		TextView pushView = (TextView) findViewById(R.id.pushweight_tv);
		pushView.setText("成功投鱼" + weight + "g");
	}

	/**
	 * 成功投鱼后显示提示2秒，之后关闭，并按结果码决定是否finish
	 */
	private void scheduleClose(int resultCode, FishNetPushInfo pushInfo) {
		// Each dialog starts its own Timer, and the task runs on that Timer's thread rather than
		// the UI thread.
		new Timer().schedule(new PushSuccessTask(this, resultCode, pushInfo), 2000L);
	}
}
