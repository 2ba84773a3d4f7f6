/*
 * Grows a shrunken view frame back toward its initial bounds in 8 px steps on a background thread,
 * posting each frame to the view for the UI thread.
 */
package com.cytanix.app.widgets.image.gesture;

import android.os.AsyncTask;

import cn.cytanix.nemo.util.debug.DebugUtil;

class ZoomAnimationTask extends AsyncTask<Void, Integer, Void> {

	final EasyGestureImageView owner;
	
	private final float baseStep = 8.0f;
	private int targetWidth;
	private int currentWidth;
	private float stepX;
	private float stepY;
	private float ratio;

	private int curLeft;
	private int curTop;
	private int curRight;
	private int curBottom;

	public ZoomAnimationTask(EasyGestureImageView owner, int targetWidth, int width, int height) {
		this.owner = owner;
		this.targetWidth = targetWidth;
		currentWidth = width;
		// The vertical step follows the height-to-width ratio so the shape is kept: a 400x600 view
		// steps 8 px sideways and 12 px vertically.
		ratio = (float) height / (float) width;
		stepX = baseStep;
		stepY = baseStep * ratio;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The loop stops on the planned width, not on the clamped frame. From 400 to a 720 target
		// it runs 21 steps, about 210 ms of sleep.
		while (currentWidth <= targetWidth) {
			curLeft -= stepX;
			curTop -= stepY;
			curRight += stepX;
			curBottom += stepY;
			currentWidth += 2 * stepX;

			// Clamping keeps every frame within the bounds captured at the first layout.
			curLeft = Math.max(curLeft, owner.initialLeft);
			curTop = Math.max(curTop, owner.initialTop);
			curRight = Math.min(curRight, owner.initialRight);
			curBottom = Math.min(curBottom, owner.initialBottom);

			publishFrame(curLeft, curTop, curRight, curBottom);
			
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				DebugUtil.printe("Exception", "Exception:" + e);
			}
		}
		return null;
	}
	
	/**
	 * 设置Frame
	 * @param l 左
	 * @param t 上
	 * @param r 右
	 * @param b 下
	 */
	public void setBounds(int l, int t, int r, int b) {
		curLeft = l;
		curTop = t;
		curRight = r;
		curBottom = b;
	}

	protected void publishFrame(Integer... args) { 
		super.onProgressUpdate(args);
		// Posting hands the frame to the UI thread, where FrameUpdateRunnable applies it.
		owner.post(new FrameUpdateRunnable(this, args));
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		publishFrame(values);
	}

}
