package com.cytanix.app.widgets.photoalbum;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 显示器holder的回调监听器，用于控制显示器状态
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final VideoPlayFragment fragment;

	VideoSurfaceCallback(VideoPlayFragment vpf) {
		fragment = vpf;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * The player gets its display only once the surface exists, and is prepared right after.
	 * Preparing earlier would have no surface to draw on. A failed prepare leaves prepared unset,
	 * so a tap does not start the player.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		this.fragment.holder = holder;
		// A surface that comes back (the screen returns from the background) finds the player
		// released with the old one, so a new player is made for the same video.
		if (this.fragment.player == null) {
			this.fragment.newPlayer();
		}
		this.fragment.player.setDisplay(this.fragment.holder);
		try {
			this.fragment.player.prepare();
			this.fragment.prepared = true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The player is released together with the surface, so playback cannot outlive the view; a
	 * new surface makes a new player.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {

		this.fragment.releasePlayer();

	}
}
