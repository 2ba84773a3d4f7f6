/*
 * Common settings screen with five on/off switches, a wheels picker, a clear-chat-record
 * confirmation, and a cache row that only shows a toast. Each switch's state lives only in its
 * ImageView's Boolean tag; updateSwitch redraws the icon from that tag. onCreate must call
 * initViews before bindListeners and initSwitches, because both use the view fields it assigns.
 * requestClearRecord submits INFO_MSG_CLEAR, and showSetupSuccess shows a dialog that
 * DismissDialogTask closes after one second.
 */
package com.cytanix.app.setup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.setup.dialog.CommonCarDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupCommonActivity extends CytanixActivity {
	
	/**
	 * Assigned in initViews and null before it runs.
	 */
	private ImageView calendarIv;
	private ImageView carIv;
	private ImageView bubbleIv;
	private ImageView workIv;
	private ImageView wordIv;
	private TextView wheelsTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_common);
		
		initViews();
		bindListeners();
		initSwitches();
	}
	
	/**
	 * 初始化开关的设定
	 */
	private void initSwitches() {
		// Each tag must be set before updateSwitch, which unboxes getTag as Boolean; a null tag
		// would throw. Car, bubble and calendar start on; work and word start off.
		carIv.setTag(true);
		updateSwitch(carIv);
		
		bubbleIv.setTag(true);
		updateSwitch(bubbleIv);
		
		workIv.setTag(false);
		updateSwitch(workIv);
		
		wordIv.setTag(false);
		updateSwitch(wordIv);
		
		calendarIv.setTag(true);
		updateSwitch(calendarIv);
	}
	
	/**
	 * 更新开关
	 */
	private void updateSwitch(ImageView imageView) {
		// A true tag shows the open icon and false shows the closed icon.
		if ((Boolean) imageView.getTag()) {
			imageView.setImageResource(R.drawable.ic_setup_open);
		} else {
			imageView.setImageResource(R.drawable.ic_setup_close);
		}
	}
	
	private void bindListeners() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		calendarIv.setOnClickListener(this);
		carIv.setOnClickListener(this);
		bubbleIv.setOnClickListener(this);
		workIv.setOnClickListener(this);
		wordIv.setOnClickListener(this);
		findViewById(R.id.setup_common_wheels_llyt).setOnClickListener(this);
		findViewById(R.id.setup_common_clear_record_llyt).setOnClickListener(this);
		findViewById(R.id.setup_clear_cache_llyt).setOnClickListener(this);
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.setup_common_setting));
		
		calendarIv = (ImageView) findViewById(R.id.setup_common_calendar_iv);
		carIv = (ImageView) findViewById(R.id.setup_common_car_iv);
		bubbleIv = (ImageView) findViewById(R.id.setup_common_bubble_iv);
		workIv = (ImageView) findViewById(R.id.setup_common_work_iv);
		wordIv = (ImageView) findViewById(R.id.setup_common_word_iv);
		wheelsTv = (TextView) findViewById(R.id.setup_common_wheels_tv);
	}
	
	/**
	 * 功能正在建设中
	 */
	private void showUnderConstruction() {
		toast("功能正在建设中");
	}
	
	/**
	 * 弹出选择对话框
	 */
	private void showWheelsDialog() {
		// Builds five labels, "保时捷0" through "保时捷4", and passes them to CommonCarDialog with
		// wheelsTv.
		ArrayList<String> wheels = new ArrayList<String>();
		for (int index = 0; index < 5; index++) {
			wheels.add("保时捷" + index);
		}
		CommonCarDialog dialog = new CommonCarDialog(this, wheels, wheelsTv, true);
		dialog.show();
	}
	
	private void toggleWork() {
		// Flips the tag, then redraws. For example, work starts false, so the first tap makes it
		// true and shows the open icon.
		workIv.setTag(!(Boolean) workIv.getTag());
		updateSwitch(workIv);
	}
	
	private void toggleWord() {
		wordIv.setTag(!(Boolean) wordIv.getTag());
		updateSwitch(wordIv);
	}
	
	private void toggleBubble() {
		bubbleIv.setTag(!(Boolean) bubbleIv.getTag());
		updateSwitch(bubbleIv);
	}
	
	private void toggleCar() {
		carIv.setTag(!(Boolean) carIv.getTag());
		updateSwitch(carIv);
	}
	
	private void toggleCalendar() {
		calendarIv.setTag(!(Boolean) calendarIv.getTag());
		updateSwitch(calendarIv);
	}
	
	/**
	 * 弹出清空消息记录对话框
	 */
	private void showClearRecordDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(getResources().getString(R.string.setup_common_clear_record_tip));
		dialog.setOkClickListener(new CommonDismissClickListener(this, dialog));
		// Cancel goes to DialogDismissListener, while OK goes to CommonDismissClickListener.
		dialog.setCancelClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}
	
	/**
	 * 请求清空聊天记录
	 */
	final void requestClearRecord() {
		// Sends an empty map; SetupCommonCallback handles the reply.
		submit(1, InsInfo.INFO_MSG_CLEAR, new CytanixMap(), new SetupCommonCallback(this));
	}
	
	/**
	 * 显示设置成功
	 */
	final void showSetupSuccess() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Dialog dialog = new Dialog(this, R.style.BaseDialogStyle);
		dialog.setContentView(inflater.inflate(R.layout.dialog_setup_success_view, null));
		dialog.show();
		
		// 延时自动关掉
		new Handler().postDelayed(new DismissDialogTask(this, dialog), 1000);
	}
	
	@Override
	public void onClick(View v) {
		// Unlike SetupBlackListActivity, this method does not call super.onClick, and the back
		// arrow uses onBackPressed instead of finish.
		switch (v.getId()) {
		case R.id.setup_common_calendar_iv:
			toggleCalendar();
			break;
		case R.id.setup_common_car_iv:
			toggleCar();
			break;
		case R.id.setup_common_bubble_iv:
			toggleBubble();
			break;
		case R.id.setup_common_work_iv:
			toggleWork();
			break;
		case R.id.setup_common_word_iv:
			toggleWord();
			break;
		case R.id.setup_common_wheels_llyt:
			showWheelsDialog();
			break;
		case R.id.setup_common_clear_record_llyt:
			showClearRecordDialog();
			break;
		case R.id.setup_clear_cache_llyt:
			// On this screen the cache row only shows the toast; SetupActivity's row with the same
			// id opens a real dialog.
			showUnderConstruction();
			break;
		case R.id.app_common_bar_left_iv:
			onBackPressed();
			break;
		}
	}
}
