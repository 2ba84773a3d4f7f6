/*
 * Runs the message reminder screen with switches for receiving, sound, vibrate and defence. Each
 * switch stores an Integer tag, where 0 draws the open icon and any other value the closed one. A
 * tap flips the value, submits GENERAL_MESSAGE_REMIND_SET with the matching key, and gives the new
 * value to a callback. The set methods redraw a switch, store its tag and copy the value into
 * RemindNotifier at index 0, 1, 2 or 3. Initial states come from a GENERAL_MESSAGE_REMIND_GET
 * request sent with RemindInitCallback.
 */
package com.cytanix.app.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.RemindNotifier;
import com.cytanix.heshan.jingwu.app.R;

public class SetupRemindActivity extends CytanixActivity {

	/**
	 * Until an Integer tag is set, every toggle returns early, so taps before the first state
	 * arrives do nothing.
	 */
	private ImageView receiverIv;
	private ImageView soundIv;
	private ImageView vibrateIv;
	private ImageView defenceIv;
	private ImageView netIv;
	
	/**
	 * Looked up the first time receiving is turned off. Turning it back on only shows the view if
	 * that lookup has already happened.
	 */
	private View displayView;

	private void toggleReceiver() {
		Object tag = receiverIv.getTag();
		if(!(tag instanceof Integer)) {
			return;
		}
		int wantState = (Integer) tag;
		// Worked example: tag 0 (open) gives wantState 1, and tag 1 gives 0.
		wantState = wantState == 0 ? 1 : 0;
		CytanixMap param = new CytanixMap();
		param.put(695, wantState);
		// the receive switch also sets the sound and vibrate flags
		param.put(293, wantState);
		param.put(294, wantState);
		// The tag is not touched here, so the switch keeps its old look until setReceiverState
		// runs with the new value.
		submit(1, InsGeneral.GENERAL_MESSAGE_REMIND_SET, param, new RemindRefreshCallback(this, wantState));
	}

	final void setReceiverState(int state) {
		// 0 shows the open icon and the display section; any non-zero value shows the closed icon
		// and hides the section.
		if(state == 0) {
			receiverIv.setImageResource(R.drawable.ic_setup_open);
			if(displayView != null)
				displayView.setVisibility(View.VISIBLE);
		} else {
			receiverIv.setImageResource(R.drawable.ic_setup_close);
			if(displayView == null)
				displayView = findViewById(R.id.setup_remind_display);
			displayView.setVisibility(View.GONE);
		}
		// The tag is stored so the next toggle inverts this new state.
		receiverIv.setTag(state);
		// Slot 0 mirrors receiving; the other set methods use slots 1, 2 and 3 for sound, vibrate
		// and defence.
		RemindNotifier.getInstance().setRemindFlag(0, state);
	}
	
	private void toggleSound() {
		Object tag = soundIv.getTag();
		if(!(tag instanceof Integer)) {
			return;
		}
		int wantState = (Integer) tag;
		wantState = wantState == 0 ? 1 : 0;
		CytanixMap param = new CytanixMap();
		// Only key 293 is sent here, while the receive toggle sends 695, 293 and 294 together.
		param.put(293, wantState);
		submit(1, InsGeneral.GENERAL_MESSAGE_REMIND_SET, param, new RemindSlotOneCallback(this, wantState));
	}

	final void setSoundState(int state) {
		if (state == 0) {
			soundIv.setImageResource(R.drawable.ic_setup_open);
		} else {
			soundIv.setImageResource(R.drawable.ic_setup_close);
		}
		soundIv.setTag(state);
		// RemindNotifier slot 1 holds the sound state.
		RemindNotifier.getInstance().setRemindFlag(1, state);
	}
	
	private void toggleVibrate() {
		Object tag = vibrateIv.getTag();
		if(!(tag instanceof Integer)) {
			return;
		}
		int wantState = (Integer) tag;
		wantState = wantState == 0 ? 1 : 0;
		CytanixMap param = new CytanixMap();
		// Only key 294 is sent, so this changes vibrate alone.
		param.put(294, wantState);
		submit(1, InsGeneral.GENERAL_MESSAGE_REMIND_SET, param, new RemindSlotTwoCallback(this, wantState));
	}

	final void setVibrateState(int state) {
		if(state == 0) {
			vibrateIv.setImageResource(R.drawable.ic_setup_open);
		} else {
			vibrateIv.setImageResource(R.drawable.ic_setup_close);
		}
		vibrateIv.setTag(state);
		// RemindNotifier slot 2 holds the vibrate state.
		RemindNotifier.getInstance().setRemindFlag(2, state);
	}
	
	private void toggleDefence() {
		Object tag = defenceIv.getTag();
		if(!(tag instanceof Integer)) {
			return;
		}
		int wantState = (Integer) tag;
		wantState = wantState == 0 ? 1 : 0;
		CytanixMap param = new CytanixMap();
		// Defence uses key 295, which no other toggle sends.
		param.put(295, wantState);
		submit(1, InsGeneral.GENERAL_MESSAGE_REMIND_SET, param, new RemindSlotThreeCallback(this, wantState));
	}

	final void setDefenceState(int state) {
		if(state == 0) {
			defenceIv.setImageResource(R.drawable.ic_setup_open);
		} else {
			defenceIv.setImageResource(R.drawable.ic_setup_close);
		}
		defenceIv.setTag(state);
		// RemindNotifier slot 3 holds the defence state.
		RemindNotifier.getInstance().setRemindFlag(3, state);
	}
	private void toggleNet() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setup_remind_receiver_iv:
			toggleReceiver();
			break;
		case R.id.setup_remind_sound_iv:
			toggleSound();
			break;
		case R.id.setup_remind_vibrate_iv:
			toggleVibrate();
			break;
		case R.id.setup_remind_defence_iv:
			toggleDefence();
			break;
		case R.id.setup_remind_net_iv:
			toggleNet();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_remind);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.setup_message_remind);
		((TextView) findViewById(R.id.tv_about)).setText("开启后，" + mApplication.getEntityIssuer().appName + "将自动屏蔽22：00~8：00的任何提醒");

		receiverIv = (ImageView) findViewById(R.id.setup_remind_receiver_iv);
		soundIv = (ImageView) findViewById(R.id.setup_remind_sound_iv);
		vibrateIv = (ImageView) findViewById(R.id.setup_remind_vibrate_iv);
		defenceIv = (ImageView) findViewById(R.id.setup_remind_defence_iv);
		netIv = (ImageView) findViewById(R.id.setup_remind_net_iv);		
		
		CytanixMap params = new CytanixMap();
		// Key 5 carries the account code from mApplication.
		params.put(5, mApplication.getAccountCode());
		submit(1, InsGeneral.GENERAL_MESSAGE_REMIND_GET, params, new RemindInitCallback(this));
		
		// Listeners are attached after the request is submitted; the instanceof guards drop taps
		// until the reply sets the tags.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		soundIv.setOnClickListener(this);
		receiverIv.setOnClickListener(this);
		vibrateIv.setOnClickListener(this);
		defenceIv.setOnClickListener(this);
		netIv.setOnClickListener(this);

	}
}
