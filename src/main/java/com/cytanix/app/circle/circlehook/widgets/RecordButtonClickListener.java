/*
 * Turns each click into the next step of the button's state machine. Idle clears the limit flags
 * and starts recording, and a click while recording finishes or cancels it. A click in the stopped
 * state plays the saved file through MediaPlayUtil and starts polling the play state through the
 * button's handler. A click in state 3 matches no case and does nothing.
 */
package com.cytanix.app.circle.circlehook.widgets;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.heshan.jingwu.app.R;

class RecordButtonClickListener implements View.OnClickListener {

	final RecordButton button;

	RecordButtonClickListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		switch (button.state) {
			case 0: { 
				button.tooShort = false;
				button.sizeExceeded = false;
				button.durationExceeded = false;
				button.startRecord();
				
				break;
			}
			case 1: { 
				// The limit flags mean RecordInfoListener has already stopped and finished the
				// recording, so the click does nothing in that case.
				if (!button.tooShort && !button.sizeExceeded && !button.durationExceeded) {
					DebugUtil.printd("RecorderButton", "finish");
					button.state = 2;
					if (button.listener != null) 
						button.listener.onStateChanged(button.state, button.elapsedSeconds);
					button.setBackgroundResource(R.drawable.ic_category_pause);
					button.finishRecord();
					
				} else if (!button.sizeExceeded && !button.durationExceeded){ // 文件大小和录音时间超出限制会自动停止录音，这个时候不再执行下面弹出提示
					button.reset();
					ToastUtil.toast("录制语音时间太短或者太大，录制取消");
				} 
				break;
			}
			case 2: { // 暂停
				button.state = 3;
				
				MediaPlayUtil.getInstance(button.getContext()).play(button.config.outputPath);
				// The current play state is used as the message code, and RecordButtonHandler
				// chooses its action from it a second later.
				button.handler.sendEmptyMessageDelayed(MediaPlayUtil.getInstance(button.getContext()).getPlayState(), 1000);
				
				button.setBackgroundResource(R.drawable.ic_category_stop);
				if (button.listener != null) 
					button.listener.onStateChanged(button.state, button.elapsedSeconds);
				
				break;
			}
		}
	}
}
