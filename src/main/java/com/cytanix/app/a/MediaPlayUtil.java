/*
 * Plays local audio files through one shared MediaPlayer and manages audio focus and mode. play
 * requests focus, then resets, loads and starts the player synchronously. On completion,
 * CompletionListener frees the player, drops focus and notifies the callback set through
 * setCallback. stop, or a focus loss reported to onAudioFocusChange, releases both the player and
 * the audio manager.
 */
package com.cytanix.app.a;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;
import java.io.IOException;

/**
 * 播放音乐工具类,包括录音播放的操作
 */
public class MediaPlayUtil implements AudioManager.OnAudioFocusChangeListener {

	private String tag = "MediaPlayUtil";
	/**
	 * Created lazily on the first getInstance call and then kept, so the context passed at that
	 * point is the one every later call uses.
	 */
	private static MediaPlayUtil instance = null;
	MediaPlayer player;
	CompletionCallback callback;
	public AudioManager audioManager;
	private static Vibrator vibrator;
	private Context context;

	private MediaPlayUtil(Context context) {
		this.context = context;
	}

	/**
	 * Each listener gets this object so it can reach the package-visible player, audioManager and
	 * callback fields.
	 */
	private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

	private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

	/**
	 * Once the instance exists, the context argument is ignored.
	 */
	public static MediaPlayUtil getInstance(Context context) {
		if (instance == null) {
			instance = new MediaPlayUtil(context);
		}
		return instance;
	}

	/**
	 * The vibrator is cached statically from the first caller's context. Pattern values are
	 * millisecond durations starting with a delay; repeat -1 plays the pattern once, and an index
	 * repeats it from that position.
	 */
	public static void vibrate(Context context, long[] pattern, int repeat) {
		if (vibrator == null) {
			vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
		vibrator.vibrate(pattern, repeat);
	}

	/**
	 * 获取当前音频焦点
	 */
	private void requestFocus() {
		// audioManager is fetched again lazily here and in the getters because stop sets it to
		// null.
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		// Asks for full focus on the music stream; the returned result is not checked, and play
		// continues either way.
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	/**
	 * @return 0 : 初始化,没有歌曲 1 : 停止,没有撤销资源 2 : 播放
	 */
	public int getPlayState() {
		// A stopped player at position 0 reports 0, the same as having no player; any other
		// position while not playing reports 1.
		if (player != null) {
			return player.isPlaying() ? 2 : player.getCurrentPosition() == 0 ? 0 : 1;
		} else {
			return 0;
		}
	}

	public void setAudioMode(int mode) {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		audioManager.setMode(mode);
	}

	public void setCallback(CompletionCallback callback) {
		this.callback = callback;
	}

	/**
	 * 播放音乐
	 * 
	 * @param path
	 */
	public void play(String path) {
		// A missing file does nothing: there is no focus request and nothing is logged.
		File f = new File(path);
		if (f.exists()) {
			requestFocus();
			try {
				// The player is reused across calls, and reset returns it to idle so a new data
				// source can be set even mid-playback.
				if (player == null) {
					player = new MediaPlayer();
				}
				player.reset();
				player.setOnCompletionListener(completionListener);// 播放完后自动撤销
				player.setDataSource(context, Uri.fromFile(f));
				// prepare blocks the calling thread until the file is loaded, which is why start
				// can follow at once.
				player.prepare(); // 同步其装载文件
				player.start();
			} catch (IllegalArgumentException e) {
				// Failures are only logged; focus stays requested and the player stays in whatever
				// state the failure left it.
				DebugUtil.printe(tag, "IllegalArgumentException:" + e);
			} catch (IllegalStateException e) {
				DebugUtil.printe(tag, "IllegalStateException:" + e);
			} catch (IOException e) {
				DebugUtil.printe(tag, "IOException:" + e);
			}
		}
	}

	public AudioManager getAudioManager() {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		return audioManager;
	}

	public int getAudioMode() {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		return audioManager.getMode();
	}

	/**
	 * 暂停播放音乐
	 */
	public void pause() {
		// Acts only while playing and leaves the player stopped, so it has to be reset before it
		// can play again; play does this.
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
			player.stop();
		}
	}

	/**
	 * 停止播放音乐
	 */
	public void stop() {
		// Both fields are nulled so the next play and the next getter call rebuild them.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		if (audioManager != null) {
			audioManager.abandonAudioFocus(MediaPlayUtil.this);
			audioManager = null;
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Every kind of focus loss, including transient and duck losses, releases playback fully.
		// Gains reach default and are only logged.
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_LOSS:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			this.stop();
			break;

		default:
			DebugUtil.print(tag, "Unknown audio focus change code");
		}
	}
}
