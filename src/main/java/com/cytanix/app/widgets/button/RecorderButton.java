/*
 * Press-and-hold voice recording button. ACTION_DOWN opens a dialog with a level image and starts
 * a MediaRecorder together with an AmplitudeMonitor thread. ACTION_UP finishes the recording and
 * hands the file and its duration to the RecordListener; dragging outside the bounds cancels the
 * recording and deletes the file, and dragging back in starts a new one. RecordLimitListener,
 * VolumeHandler and the delayed tasks read and write the package-private fields (recorder, dialog,
 * volumeImage and the state flags) to drive the same flow. The levelImages indices used are 0 for
 * idle, 1 to 4 for volume, 5 for cancelled, and 6 for too short or a bad file.
 */
package com.cytanix.app.widgets.button;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;

public class RecorderButton extends Button {
	private final String tag = "RecorderButton";
	/**
	 * In finishRecord, a recording shorter than this many milliseconds is discarded.
	 */
	private final int minDuration = 1000;		/** 最低录音时间:1s  */
	RecorderConfig config;
	private long startTime;
	MediaRecorder recorder;
	private AmplitudeMonitor amplitudeMonitor;
	Handler handler;
	Dialog dialog;
	ImageView volumeImage;
	private RecordListener listener;
	private int width, height;
	private boolean cancelled = false;
	/**
	 * Set while the too-short image is showing; ACTION_DOWN is ignored until a delayed task clears
	 * it.
	 */
	boolean tooShort = false;
	/**
	 * Set by RecordLimitListener when a cap ends the recording; ACTION_DOWN resets both flags.
	 */
	boolean overFileSize = false;
	boolean overDuration = false;
	
	private MediaRecorder.OnInfoListener infoListener = new RecordLimitListener(this);
	
	public RecorderButton(Context context) {
		super(context);
		init();
	}
	
	public RecorderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public RecorderButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * The config must exist before any touch, because onTouchEvent and the dialog read it. The
	 * handler is created on the constructing thread's looper, so messages from the monitor thread
	 * are handled there.
	 */
	private void init() {
		config = new RecorderConfig(this);
		handler = new VolumeHandler(this);
	}
	
	private void showRecordDialog() {
		// finishRecord measures the recording's duration from this moment.
		startTime = System.currentTimeMillis();
		
		dialog = new Dialog(getContext(), config.dialogStyle);
		
		volumeImage = new ImageView(getContext());
		volumeImage.setImageResource(config.levelImages[0]);
		
		dialog.setContentView(volumeImage,
				new WindowManager.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		
		// Recording starts before the dialog is shown; startRecording also picks the new file
		// path.
		startRecording();
		
		dialog.show();
	}
	
	/**
	 * 描述：用户手指松开录音按钮，录音结束
	 */
	final void finishRecord() {
		stopRecording();
		
		// For example, an 800 ms press is below minDuration (1000) and takes the too-short branch.
		long duraction = System.currentTimeMillis() - startTime;
		if (duraction < minDuration) {
			DebugUtil.printe(tag, "finishRecord, 录音时间太短");
			
			tooShort = true;
			new File(config.filePath).delete();
			volumeImage.setImageResource(config.levelImages[6]);
			// tooShort stays set until RecordTooShortTask runs tooShortDelay ms later, which
			// blocks new presses in the meantime.
			handler.postDelayed(new RecordTooShortTask(this), config.tooShortDelay);
		} else {
			File file = new File(config.filePath);
			if (!file.exists() || file.length() < 50) {/** 录音文件小于50个B 也认为有问题  */
				DebugUtil.printe(tag, "finishRecord, 录音文件有问题");
				
				if (file.exists()) {
					file.delete();
				}
				volumeImage.setImageResource(config.levelImages[6]);
				handler.postDelayed(new RecordErrorTask(this), config.tooShortDelay);
			} else {
				if (listener != null) {
					/** 系统录音时间超过了录音上限 进行时长校正  */
					if (overDuration) {
						DebugUtil.printe(tag, "finishRecord, 录音文件时长校正:" + duraction/1000 +"s");
						duraction = config.maxDuration;
					}
					
					dialog.dismiss();
					listener.onRecordFinished(config.filePath, duraction);
				}
			}
		}
	}
	
	/**
	 * 描述：取消录音
	 */
	private void cancelRecord() {
		// While the finger is still down, the text and the image show the cancelled state; the
		// file is deleted after stopping, so no partial recording is left.
		setText(config.pressToCancelText);
		setBackgroundResource(config.recordingBackground);
		
		stopRecording();
		volumeImage.setImageResource(config.levelImages[5]);
		new File(config.filePath).delete();
	}
	
	private void startRecording() {
		DebugUtil.printd(tag, "startRecording");
		// Each recording gets a fresh path made of the prefix and the current milliseconds; for
		// example, prefix "/rec/" at time 12345 gives "/rec/12345amr".
		config.filePath = config.filePathPrefix + System.currentTimeMillis() + "amr";
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(config.filePath);
		
		/** 系统录音上限监听  */
		recorder.setOnInfoListener(infoListener);
		/** 限制最大录音空间  */
		if (config.maxFileSize > 0) {
			// Caps are applied only when positive, so with the default of 0 no limit event can
			// fire.
			recorder.setMaxFileSize(config.maxFileSize);	
		}
		/** 设置最大录音时间  */
		if (config.maxDuration > 0) {
			recorder.setMaxDuration(config.maxDuration);	
		}
		
		try {
			// prepare must come after all the setters and before start. If either call throws, the
			// monitor is not started and the error is only logged.
			recorder.prepare();
			recorder.start();
			
			/**
			 * 描述:启动一个线程来实时监控录音时的振幅大小
			 */
			amplitudeMonitor = new AmplitudeMonitor(this);
			amplitudeMonitor.start();
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:"+e);
		}
	}
	
	private void stopRecording() {
		// The monitor is stopped first. The recorder field is then set to null, which also ends a
		// monitor loop that is currently sleeping.
		if (amplitudeMonitor != null) {
			amplitudeMonitor.stopMonitoring();
			amplitudeMonitor = null;
		}
		
		if (recorder != null) {
			try {
				// stop can throw, for example when nothing has been recorded yet; release and
				// clearing the field still run in finally, so recorder is null before any new
				// start.
				recorder.stop();
			} catch (Exception e) {
				DebugUtil.printe("Exception", "Exception:"+e);
			}finally{
				recorder.release();
				recorder = null;
			}
		}
	}
	
	public void setRecordListener(RecordListener listener) {
		this.listener = listener;
		
		//apply config
		listener.applyConfig(config);
		// Text and background are applied after applyConfig, so the values the listener filled in
		// take effect.
		setText(config.pressToTalkText);
		setBackgroundResource(config.normalBackground);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are ignored until config.filePath is non-null; startRecording, which assigns it,
		// only runs after this check passes.
		if (config.filePath == null) {
			return false;
		}

		// The size is read on every event for the bounds test in ACTION_MOVE.
		width = getWidth();
		height = getHeight();
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (tooShort) {
				// 没有显示完录音时间太短的提示另一个又开始录音了
				return true;
			}
			
			// Per-press flags are cleared before the new recording starts.
			cancelled = false;
			overFileSize = false;
			overDuration = false;
			showRecordDialog();
			setText(config.pressToEndText);
			setBackgroundResource(config.recordingBackground);
			break;
		case MotionEvent.ACTION_UP:
			/** 没有取消 中间时长校正不记入 取消流程  */
			if (!cancelled && !overFileSize && !overDuration) {
				DebugUtil.printd(tag, "finish");
				finishRecord();
			}else{
				/** 没有超过系统时长限制的  松手 返回取消 */	
				if (!overFileSize && !overDuration) {
					// Cancelled press: the dialog closes and cancelRecord runs again; its
					// stopRecording does nothing because recorder is already null, and the file is
					// deleted again.
					dialog.dismiss();
					cancelRecord();
				}
			}
			
			// The idle text and background are restored on every release, including after a limit
			// event.
			setText(config.pressToTalkText);
			setBackgroundResource(config.normalBackground);
			break;
		case MotionEvent.ACTION_MOVE:
			// Leaving the button bounds cancels the recording and deletes its file, unless a limit
			// already finished it.
			if (!overFileSize && !overDuration && (event.getX() < 0 || event.getX() > width
					|| event.getY() > height || event.getY() < 0)) {
				DebugUtil.printd(tag, "cancel");
				
				cancelled = true;
				cancelRecord();
			} else if (cancelled) {
				// Coming back inside after a cancel starts a new recording with a new file and
				// resets the start time, so only the time after re-entry counts.
				cancelled = false;
				startTime = System.currentTimeMillis();
				volumeImage.setImageResource(config.levelImages[0]);
				startRecording();
			}
			break;
		}
		// Every event is consumed, so the button keeps receiving MOVE and UP for the whole
		// gesture.
		return true;
	}
}
