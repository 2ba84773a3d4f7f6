/*
 * Handles MediaRecorder's limit events. When the maximum file size or duration is reached, it sets
 * the matching flag, finishes the recording and moves the button to state 2 with the pause icon.
 * The flag then stops a click in state 1 from finishing the recording a second time. Both flags
 * stay set until the next click from idle clears them.
 */
package com.cytanix.app.circle.circlehook.widgets;

import android.media.MediaRecorder;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.heshan.jingwu.app.R;

class RecordInfoListener implements MediaRecorder.OnInfoListener {

	final RecordButton button;
	
	RecordInfoListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		DebugUtil.printd("RecorderButton","onInfo, what:" + what);
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {// 801
			// 音频文件大小超出最大值，需要定制停止录音
			DebugUtil.printe("RecorderButton", "onInfo, 录音文件大小超出最大设置:" + button.config.maxFileSize / 1024f / 1024f + "M");
			ToastUtil.toast("录音文件大小超出最大设置:" + button.config.maxFileSize / 1024f / 1024f + "M");
			// This flag does not change how finishRecord reports; it only guards the click
			// listener.
			button.sizeExceeded = true;
			button.setBackgroundResource(button.config.normalBackground);
			button.finishRecord();
			button.state = 2;
			if (button.listener != null) 
				button.listener.onStateChanged(button.state, button.elapsedSeconds);
			button.setBackgroundResource(R.drawable.ic_category_pause);
		} else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) { // 800
			// 音频时间达到最大值，需要定制停止录音
			DebugUtil.printe("RecorderButton", "onInfo, 录音文件时长超出最大设置:" + (button.config.maxDuration / 1000) + "s");
			ToastUtil.toast("录音文件时长超出最大设置:" + button.config.maxDuration / 1000 + "s");
			// This flag must be set before finishRecord, which then reports config.maxDuration as
			// the recording's length.
			button.durationExceeded = true;
			button.setBackgroundResource(button.config.normalBackground);
			button.finishRecord();
			button.state = 2;
			if (button.listener != null) 
				button.listener.onStateChanged(button.state, button.elapsedSeconds);
			button.setBackgroundResource(R.drawable.ic_category_pause);
		}
	}
}
