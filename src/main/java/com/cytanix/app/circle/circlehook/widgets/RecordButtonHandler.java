/*
 * Runs both timers of RecordButton on the button's thread. Code -1 is the recording tick. Codes 0,
 * 1 and 2 are play states that the click listener posts and that case 2 posts again, once per
 * second.
 */
package com.cytanix.app.circle.circlehook.widgets;

import android.os.Handler;
import android.os.Message;

import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.heshan.jingwu.app.R;

class RecordButtonHandler extends Handler {

	final RecordButton button;
	
	RecordButtonHandler(RecordButton button) {
		this.button = button;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case -1: { // 录制计时
				if (button.listener != null && button.state == 1) {
					// Seconds come from wall-clock time, for example 3500 ms gives 3; once state
					// leaves 1 the tick stops rescheduling.
					button.listener.onStateChanged(button.state, (int) (System.currentTimeMillis() - button.recordStartTime) / 1000);
					button.handler.sendEmptyMessageDelayed(-1, 1000);
				}
				break;
			}
			case 0:
			// Play states 0 and 1 end playback: the player is paused and the button returns to
			// state 2 with 0 seconds.
			case 1: {
				button.state = 2;
				button.elapsedSeconds = 0;
				
				MediaPlayUtil.getInstance(button.getContext()).pause();
				
				if (button.listener != null) 
					button.listener.onStateChanged(button.state, button.elapsedSeconds);
				button.setBackgroundResource(R.drawable.ic_category_pause);
				break;
			}
			case 2: {
				button.elapsedSeconds++;
				if (button.listener != null) 
					button.listener.onStateChanged(button.state, button.elapsedSeconds);
				
				// Polls again every second, so the chain continues only while getPlayState keeps
				// returning 2.
				button.handler.sendEmptyMessageDelayed(MediaPlayUtil.getInstance(button.getContext()).getPlayState(), 1000);
				break;
			}
		}
	}
}
