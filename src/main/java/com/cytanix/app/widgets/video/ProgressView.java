/*
 * Draws a horizontal progress bar for recording a video in segments, where each finished clip is a
 * filled bar whose length is its duration in milliseconds times a pixels-per-millisecond scale. A
 * white divider follows each bar. startRecording begins a live bar and posts a delayed message to
 * a handler. stopRecording(path) then adds a segment with the current pendingTime. pauseRecording
 * marks the last segment, drawn red, and deleteLastSegment removes only that marked segment and
 * lowers totalTime. The recording, paused and full flags decide which calls act and how onDraw
 * paints.
 */
package com.cytanix.app.widgets.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 分段录制的进度条
 */
public class ProgressView extends View {
	private static final int MSG_PROGRESS = 1;

	private boolean recording = false;// 正在录制
	boolean full = false;// 时长已满
	private boolean paused = false;// 暂停
	int pendingTime;// 录制中的时长
	int totalTime;// 总时长
	private Paint paint;
	private ArrayList<VideoSegment> segments = new ArrayList<VideoSegment>();// 已录制视频段集合
	private float dividerWidth = 2;// 视频分隔线宽度
	private float screenWidth;
	private float offsetX;
	private float scale = 1;// 缩放比率
	/**
	 * This field is static, so setMaxDuration on any instance changes the limit for every
	 * ProgressView; each instance's scale is only recomputed when its own setMaxDuration runs.
	 */
	static int maxDuration = 6000;// 单位毫秒
	TimeFullListener listener;
	Handler handler = new ProgressHandler(this);

	public ProgressView(Context context) {
		super(context);
		init(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(Color.parseColor("#ffffff"));
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#19e3cf"));

		// The context must be an Activity, or the cast on the next line throws a
		// ClassCastException.
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		// Float division gives pixels per millisecond so that a full maxDuration spans the screen
		// width, e.g. 1080 / 6000 = 0.18 px per ms.
		scale = screenWidth / maxDuration;
	}

	/**
	 * 添加一段视频
	 * 
	 * @param path
	 *            视频路径
	 * @param duration
	 *            视频时长
	 */
	private boolean addSegment(String path, int duration) {
		// Clips under 400 ms are rejected: the file is deleted and the duration is taken back out
		// of totalTime so the running total stays consistent.
		if (duration < 400) {
			ToastUtil.toast("录制时间过短");
			DebugUtil.printe("Video ProgressView", "time is too short");
			FileUtil.deleteFile(path);
			totalTime -= duration;
			return false;
		}
		File file = new File(path);
		// A missing file or one under 150 bytes is treated the same as a too-short clip.
		if (!file.exists() || file.length() < 150) {
			ToastUtil.toast("录制时间过短");
			DebugUtil.printe("Video ProgressView", "file is too small");
			FileUtil.deleteFile(path);
			totalTime -= duration;
			return false;
		}
		// A path already in the list is ignored, with no change to totalTime.
		Iterator<VideoSegment> iterator = segments.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().path.equals(path)) {
				return false;
			}
		}
		segments.add(new VideoSegment(path, duration));
		return true;
	}

	public void setMaxDuration(int duration) {
		maxDuration = duration;
		// Rescales so the new maximum fills the screen, e.g. 1080 / 30000 = 0.036 px per ms.
		scale = screenWidth / maxDuration;
	}

	public void setListener(TimeFullListener listener) {
		this.listener = listener;
	}

	public boolean startRecording() {
		if (!recording && !full) {
			recording = true;
			paused = false;
			// The first progress tick arrives after 50 ms; removeMessages in stopRecording cancels
			// any pending tick.
			handler.sendEmptyMessageDelayed(MSG_PROGRESS, 50);
			return true;
		}
		return false;
	}

	public boolean stopRecording(String path) {
		if (paused) {
			paused = false;
			invalidate();
		}
		// The pause mark is cleared even when this returns false; an empty path or not recording
		// adds nothing.
		if (!recording || path.equals("")) {
			return false;
		}
		handler.removeMessages(MSG_PROGRESS);
		recording = false;
		paused = false;
		// The add result is not checked, so a rejected clip still resets pendingTime and ends
		// recording.
		addSegment(path, pendingTime);
		pendingTime = 0;
		invalidate();
		return true;

	}

	public void pauseRecording() {
		if (!recording) {
			paused = true;
			recording = false;
			invalidate();
		}
	}

	public void deleteLastSegment() {
		// Deletion works only after pauseRecording has marked the last segment, so a single tap
		// cannot remove a clip.
		if (!paused || segments.size() == 0) {
			return;
		}
		int lastIndex = segments.size() - 1;
		totalTime -= segments.get(lastIndex).duration;
		// Once the total drops below the limit, startRecording is allowed again.
		if (totalTime < maxDuration) {
			full = false;
		}
		segments.remove(lastIndex);
		paused = false;
		recording = false;
		invalidate();
	}

	public ArrayList<VideoSegment> getSegments() {
		return segments;
	}

	public boolean isRecording() {
		return recording;
	}

	public boolean isFull() {
		return full;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// offsetX is rebuilt from zero on every draw so bars do not drift across redraws.
		offsetX = 0;
		if (!segments.isEmpty()) {
			for (int i = 0; i < segments.size(); i++) {
				// Only the last segment turns red, and only while it is marked by pauseRecording.
				if (paused && i == segments.size() - 1) {
					paint.setColor(Color.parseColor("#ff0000"));
				} else {
					paint.setColor(Color.parseColor("#19e3cf"));
				}
				canvas.drawRect(offsetX, 0, offsetX + segments.get(i).duration * scale, getMeasuredHeight(), paint);
				offsetX += (segments.get(i).duration * scale);

				paint.setColor(Color.parseColor("#ffffff"));
				canvas.drawRect(offsetX, 0, offsetX + dividerWidth, getMeasuredHeight(), paint);
				offsetX += dividerWidth;
			}
		}
		if (recording) {
			// The live bar starts after the last divider; with 0.18 px/ms, 500 ms pending adds 90
			// px.
			float currentX = offsetX + pendingTime * scale;
			paint.setColor(Color.parseColor("#19e3cf"));
			// The live bar is clipped to the view's measured width.
			if (currentX <= getMeasuredWidth()) {
				canvas.drawRect(offsetX, 0, currentX, getMeasuredHeight(), paint);
			} else {
				canvas.drawRect(offsetX, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
			}
		}
	}

}
