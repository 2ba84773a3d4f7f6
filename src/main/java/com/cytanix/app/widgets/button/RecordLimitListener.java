/*
 * Handles MediaRecorder's limit events. When the file size or duration cap set in startRecording
 * is reached, it logs and toasts the cap, flags the button, closes the dialog, resets the button's
 * text and background, and finishes the recording as if the finger had been lifted. Any other info
 * code is only logged.
 */
package com.cytanix.app.widgets.button;

import android.media.MediaRecorder;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

class RecordLimitListener implements MediaRecorder.OnInfoListener {
	final RecorderButton button;
	
	RecordLimitListener(RecorderButton button) {
		this.button = button;
	}
	
	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		DebugUtil.printd("RecorderButton", "onInfo, what:" + what);
		
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
			// The size is shown in megabytes: a maxFileSize of 1048576 prints 1.0M.
			DebugUtil.printe("RecorderButton", "onInfo, 录音文件大小超出最大设置:"+ button.config.maxFileSize/1024f/1024 +"M");
			ToastUtil.toast("录音文件大小超出最大设置:"+ button.config.maxFileSize/1024f/1024 +"M");
			// The flag is set before finishRecord runs, so the later ACTION_UP skips a second
			// finish and ACTION_MOVE skips cancelling.
			button.overFileSize = true;
			button.dialog.dismiss();
			button.setText(button.config.pressToTalkText);
			button.setBackgroundResource(button.config.normalBackground);
			button.finishRecord();
		} else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			// This is integer division: a maxDuration of 59999 ms prints 59s.
			DebugUtil.printe("RecorderButton", "onInfo, 录音文件时长超出最大设置:"+ button.config.maxDuration/1000 +"s");
			ToastUtil.toast("录音文件时长超出最大设置:"+ button.config.maxDuration/1000 +"s");
			button.overDuration = true;
			button.dialog.dismiss();
			button.setText(button.config.pressToTalkText);
			button.setBackgroundResource(button.config.normalBackground);
			button.finishRecord();
		} 
		
	};
}
