/*
 * A record-and-playback button for voice clips, built as an Android Button whose behaviour depends
 * on state: 0 idle, 1 recording, 2 stopped after recording, 3 playing back.
 * RecordButtonClickListener moves it between these states, and RecordInfoListener stops recording
 * when a size or duration limit is reached. RecordButtonHandler posts one-second ticks for both
 * recording and playback. Each change is reported through RecordListener, together with a seconds
 * count. Settings live in a RecordOptions instance that the listener can edit in onConfigSet
 * before the first recording.
 */
package com.cytanix.app.circle.circlehook.widgets;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

public class RecordButton extends Button {
	
	/**
	 * Created in init, and the same object is handed to the listener in setListener, so edits made
	 * there apply to every later recording.
	 */
	RecordOptions config;
	
	RecordListener listener;

	private final String tag;

	private final int minDuration;

	/**
	 * Cleared on each start; if it is set while recording, a click resets the button instead of
	 * saving the recording.
	 */
	boolean tooShort;

	/**
	 * Set when finishRecord throws away a recording shorter than minDuration.
	 */
	private boolean discarded; // 录制途中就放弃了

	boolean sizeExceeded; // 文件大小超出录制设置

	boolean durationExceeded; // 录制时间超出设定
	
	/**
	 * Wall-clock milliseconds taken at startRecord; the tick handler and finishRecord both measure
	 * elapsed time from this value.
	 */
	long recordStartTime;
	
	/**
	 * Reset to 0 by reset and counted up once per second by the handler during playback.
	 */
	int elapsedSeconds;
	
	private MediaRecorder recorder;
	
	private ImageView icon;
	
	/**
	 * Message code for the recording tick, kept apart from the play-state codes 0 to 2 that the
	 * handler also receives.
	 */
	private final int tickMessage = -1;
	
	int state = 0;

	public RecordButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.tag = "RecorderButton";
		// In milliseconds; a recording stopped after, say, 800 ms is deleted and reported through
		// onRecordFailed.
		this.minDuration = 1000;
		this.tooShort = false;
		this.discarded = false;
		this.sizeExceeded = false;
		this.durationExceeded = false;
		this.elapsedSeconds = 0;
		
		init();
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.tag = "RecorderButton";
		this.minDuration = 1000;
		this.tooShort = false;
		this.discarded = false;
		this.sizeExceeded = false;
		this.durationExceeded = false;
		this.elapsedSeconds = 0;
		
		init();
	}

	public RecordButton(Context context) {
		super(context);
		this.tag = "RecorderButton";
		this.minDuration = 1000;
		this.tooShort = false;
		this.discarded = false;
		this.sizeExceeded = false;
		this.durationExceeded = false;
		this.elapsedSeconds = 0;
		
		init();
	}

	/**
	 * Options are created before the click listener, because setListener and every recording path
	 * read config.
	 */
	private void init() {
		this.config = new RecordOptions(this);
		this.setOnClickListener(new RecordButtonClickListener(this));
	}
	
	/**
	 * The recording is started before state becomes 1, so a failed start never leaves the button
	 * showing the stop icon.
	 */
	final void startRecord() {
		recordStartTime = System.currentTimeMillis();
		icon = new ImageView(getContext());

		startRecording();
		// Set after startRecording; a prepare or start failure leaves recorder null and the button
		// returns to idle.
		if (recorder == null) {
			if (listener != null)
				listener.onRecordFailed();
			reset();
			return;
		}
		state = 1;
		this.setBackgroundResource(R.drawable.ic_category_stop);
		if (listener != null) {
			listener.onStateChanged(state, elapsedSeconds);
			// The tick is posted only when a listener exists, because its only effect is to call
			// onStateChanged.
			handler.sendEmptyMessageDelayed(tickMessage, 1000);
		}
		
	}
	
	/**
	 * The recorder is stopped first so the file is closed before its age and length are checked.
	 */
	final void finishRecord() {
		stopRecording();
		
		long elapseTime = System.currentTimeMillis() - recordStartTime;
		if (elapseTime < minDuration) {
			DebugUtil.printe(tag, "finishRecord, 录音时间太短");
			discarded = true;
			File file = new File(config.outputPath);
			if (file.exists())
				file.delete();
			if (listener != null)
				listener.onRecordFailed();
			reset();
			return;
		}
		
		File file = new File(config.outputPath);
		// A missing file or one under 50 bytes counts as broken; this path deletes it but leaves
		// state as the caller set it.
		if (!file.exists() || file.length() < 50) {
			DebugUtil.printe(tag, "finishRecord, 录音文件有问题");
			if (file.exists())
				file.delete();
			if (listener != null)
				listener.onRecordFailed();
			return;
			
		} 

		if (listener != null) {
			// After the duration limit fires, the measured time is replaced by the limit, so 60230
			// ms measured against a maxDuration of 60000 reports 60000.
			if (durationExceeded) {
				DebugUtil.printe(tag, "finishRecord, 录音文件时长校正:" + (elapseTime / 1000) + "s");
				elapseTime = config.maxDuration;
			}
			listener.onRecordFinished(config.outputPath, elapseTime);
		}
	}

	private void startRecording() {
		DebugUtil.printd(tag, "startRecording");
		// The timestamp is appended straight to outputDir, so outputDir needs its own trailing
		// separator.
		String outputPath = config.outputDir + System.currentTimeMillis() + "amr";
		config.outputPath = outputPath;
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(config.outputPath);
		recorder.setOnInfoListener(infoListener);
		// Limits are applied only when positive; the default of 0 leaves the recorder with its own
		// defaults.
		if (config.maxFileSize > 0)
			recorder.setMaxFileSize(config.maxFileSize);
		if (config.maxDuration > 0)
			recorder.setMaxDuration(config.maxDuration);
	
		try {
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
			recorder.release();
			recorder = null;
		}
	}
	
	private void stopRecording() {
		if (recorder != null) {
			try {
				// stop can throw when start failed or nothing was captured; the finally still
				// releases and drops the reference so a second stop is a no-op.
				recorder.stop();
			} catch (Exception e) {
				DebugUtil.printe("Exception", "Exception:" + e);
			} finally {
				recorder.release();
				recorder = null;
			}
		}
	}
	
	
	public int getState() {
		return state;
	}

	/**
	 * The listener must be non-null here; onConfigSet runs at once so options can be filled in
	 * before any recording.
	 */
	public void setListener(RecordListener listener) {
		this.listener = listener;
		
		listener.onConfigSet(config);
		
		setBackgroundResource(config.normalBackground);
	}
	
	/**
	 * Used on every failure path: it stops any recorder, deletes the current output file and
	 * reports state 0 with 0 seconds.
	 */
	public void reset() {
		setBackgroundResource(R.drawable.ic_category_record);
		stopRecording();
		
		File file = new File(config.outputPath);
		if (file.exists())
			file.delete();
		this.state = 0;
		this.elapsedSeconds = 0;
		if (listener != null) {
			listener.onStateChanged(state, elapsedSeconds);
		}
	}
	
	/**
	 * Bound to the thread that builds the view, so ticks and play-state polls run there.
	 */
	Handler handler = new RecordButtonHandler(this);
	
	private MediaRecorder.OnInfoListener infoListener = new RecordInfoListener(this);
	
	
	
}
