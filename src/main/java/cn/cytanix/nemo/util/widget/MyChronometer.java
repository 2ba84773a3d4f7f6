/*
 * mTick runs on the main-thread handler and reposts itself every 1000 ms while mRunning is true;
 * start posts the first tick, stop clears the flag and removes the pending one, and detaching from
 * the window stops it.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts seconds up from a base while started: each second it shows "mm:ss" (put into the format
 * at %s when the format is not empty) and then calls the tick listener.
 */
public class MyChronometer extends TextView {

	public interface OnChronometerTickListener {
		void onChronometerTick(MyChronometer chronometer);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnChronometerTickListener mListener;
	private String mFormat;
	private int mSeconds;
	private boolean mRunning;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			// The count grows before it is shown, so with base 59 the first tick, a second after
			// start, shows 01:00; minutes do not wrap at an hour, and 3600 shows 60:00.
			mSeconds++;
			String time = String.format(Locale.CHINA, "%02d:%02d", mSeconds / 60, mSeconds % 60);
			setText(mFormat == null || mFormat.length() == 0 ? time : mFormat.replace("%s", time));
			if (mListener != null) {
				mListener.onChronometerTick(MyChronometer.this);
			}
			mHandler.postDelayed(this, 1000);
		}
	};

	public MyChronometer(Context context) {
		super(context);
	}

	public MyChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBase(int seconds) {
		mSeconds = seconds;
	}

	public void setFormat(String format) {
		mFormat = format;
	}

	public void setOnChronometerTickListener(OnChronometerTickListener listener) {
		mListener = listener;
	}

	public void start() {
		// A second start while running is ignored, so ticks are never posted twice.
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mTick, 1000);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}
}
