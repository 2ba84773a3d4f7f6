/*
 * Plays a chat video from the local cache, and downloads it first if the cached file is missing.
 * onCreate registers for broadcasts, reads the ChatCommonData item from the intent and calls
 * updatePlayerView. That method either shows the player controls and schedules auto-play, or shows
 * a thumbnail and asks VideoCacheManager to download the file. broadcastCallback reports download
 * progress and calls updatePlayerView again when the download completes. onClick moves playback
 * between idle, playing and paused, with a once-per-second timer running only while playing, and
 * finish and onDestroy release the player, timer, dialog, broadcast registration and cache
 * manager.
 */
package com.cytanix.app.widgets.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultBroadTask;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.chat.media.VideoCacheManager;
import com.cytanix.app.chat.link.FileSignatures;
import com.cytanix.app.chat.link.LinkPreviewer;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * 播放视频播放器
 */
@SuppressWarnings("deprecation")
public class VideoPlayActivity extends CytanixActivity implements
		SurfaceHolder.Callback,
		View.OnClickListener,
		IBroadcastCallback {
	
	private static final String TAG = "VideoPlayActivity";
	
	private TextView titleTv;
	private ImageView backIv;
	ImageView playPauseIv;
	TextView timeTv;
	TextView totalTimeTv;
	SeekBar progressBar;
	private LinearLayout controlsLayout;
	private ImageView thumbIv;
	
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	
	MediaPlayer mediaPlayer;
	Timer progressTimer;
	int playPosition; // 暂停位置
	ChatCommonData videoItem; // 对应的chatItem

	/**
	 * Total length in milliseconds, derived from the item's awardTotal seconds in
	 * initTitleAndDuration.
	 */
	int durationMs;
	
	private ConfigurableDialog loadingDialog;
	private DisplayImageOptions imageOptions;
	
	// 状态.
	private final int stateIdle = 0;
	private final int statePlaying = 1;
	private final int statePaused = 2;
	/**
	 * Starts idle; onClick moves it idle to playing, playing to paused, and paused back to
	 * playing, and never returns it to idle.
	 */
	int playState = stateIdle;
	
	Handler handler = new PlayProgressHandler(this);
	private MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);
	private MediaPlayer.OnErrorListener errorListener = new PlaybackErrorListener(this);
	private MediaPlayer.OnInfoListener infoListener = new PlaybackInfoListener(this);

	/**
	 * Returns the length in milliseconds reported by a throwaway MediaPlayer, or 0 when the path
	 * is null, the file is missing or preparing fails.
	 */
	public static final int getVideoDuration(String path) {
		if (path != null) {
			File file = new File(path);
			if (!file.exists()) {
				DebugUtil.printe(TAG, "getVideoDuration, file not exist:" + path);
			} else {
				// prepare is synchronous, so getDuration below is valid immediately after it
				// returns.
				MediaPlayer mPlayer = new MediaPlayer();
				try {
					mPlayer.setDataSource(path);
					mPlayer.prepare();
				} catch (Exception e) {
					DebugUtil.printe("Exception", "Exception:" + e);
					return 0;
				}
				int duration = mPlayer.getDuration();
				mPlayer.release();

				DebugUtil.print(TAG, "getVideoDuration, duration:" + duration);
				return duration;
			}
		}

		return 0;
	}

	private void updatePlayerView() {
		// Looks up the cached path for this item; if that file exists, playback can start without
		// a download.
		String path = VideoCacheManager.getCachePath(videoItem);
		
		// With a cached file, the controls and surface are shown and auto-play is scheduled;
		// without one, the thumbnail is shown and a download starts.
		if (fileExists(path)) {
			thumbIv.setVisibility(View.GONE);
			controlsLayout.setVisibility(View.VISIBLE);
			surfaceView.setVisibility(View.VISIBLE);
			hideLoading();
			
			// bind click listeners..
			bindListeners();
			
			// data..
			initTitleAndDuration();
			
			// A transparent surface background lets the video frames show; the download branch
			// paints it white instead.
			surfaceView.setBackgroundColor(getResources().getColor(R.color.transparent));
		} else {
			imageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_image_loading)
					.cacheInMemory(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.build();
			
			// dialog...
			loadingDialog = new ConfigurableDialog(this, 0);
			loadingDialog.setHint("视频下载中..");
			
			// UI...
			controlsLayout.setVisibility(View.GONE);
			surfaceView.setVisibility(View.GONE);
			thumbIv.setVisibility(View.VISIBLE);
			// Shows the item's media thumbnail as a placeholder while the video downloads.
			ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(videoItem,0), thumbIv, imageOptions);
			
			surfaceView.setBackgroundColor(getResources().getColor(R.color.white));
			// Progress and completion arrive later through broadcastCallback, which calls this
			// method again once the file is complete.
			titleTv.setText("视频下载中..");
			// download..
			VideoCacheManager.getInstance(this).download(videoItem);
		}
	}
	
	public static void launch(Context from, ChatCommonData item) {
		Intent intent = new Intent(from, VideoPlayActivity.class);
		// The item must be Serializable, and this key must match the one that loadVideoFromIntent
		// reads.
		intent.putExtra("intent_video_path_key", item);
		from.startActivity(intent);
	}
	
	void saveVideo(ChatCommonData item) {
		// Returns early, with a log entry only, if storage space is low, the path is empty or the
		// file is missing.
		if (!AndroidUtil.isHasEnoughSpaceOnSD()) {
			DebugUtil.printe(TAG, "have no enough space on SD !");
			return;
		}
		
		String path = VideoCacheManager.getCachePath(item);
		if (DataUtil.isEmpty(path)) {
			DebugUtil.printe(TAG, "getVideo, path = null !");
			return;
		} else {
			File file = new File(path);
			if (!file.exists()) {
				DebugUtil.printe(TAG, "getVideo, file not exist:" + path);
				return;
			}
			
			// The extension is chosen from the detected type by substring, checked in order: for
			// example, a type containing "mov" gives ".mov", "h264" gives ".mp4", and an empty or
			// unknown type gives ".mp4".
			String fileType = FileSignatures.readFileType(path);
			String postfix = ".mp4";
			if (DataUtil.isEmpty(fileType)) {
				postfix = ".mp4";
			} else if(fileType.contains("mov")) {
				postfix = ".mov";
			} else if(fileType.contains("mp4")) {
				postfix = ".mp4";
			} else if(fileType.contains("webm")) {
				postfix = ".webm";
			} else if(fileType.contains("h264")) {
				postfix = ".mp4";
			} else if(fileType.contains("ogg")) {
				postfix = ".ogg";
			} else {
				postfix = ".mp4";
			}
			
			try {
				FileInputStream fis = new FileInputStream(file);
				try {
					// Reads the whole file into memory, then writes a copy only when at least one
					// byte was read.
					byte [] datas = LinkPreviewer.readAll(fis);
					if (datas != null && datas.length >= 1) {
						final String noMediaFilePath = FilePath.getVideoPath();
						long time = System.currentTimeMillis();
						// The timestamp has millisecond precision, so a save at 12:30:45.123 on a
						// given day produces a name ending in 123030... style digits followed by
						// the chosen extension, which keeps repeated saves from colliding.
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
						String timeTime = format.format(new Date(time));
						String name = "baiyu_" + timeTime + postfix ;
						String filePathTemp = noMediaFilePath + name;
						FileUtil.writeBytes(filePathTemp, datas);
						
						toast("保存成功");
						
						try {
							Uri uri = Uri.parse("file://" + filePathTemp);
							// Asks the media scanner to index the new file so it appears in
							// gallery apps; a failure here is only logged because the copy has
							// already been written.
							this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
						} catch (Exception e) {
							DebugUtil.print(TAG, "sendBroadcast  ACTION_MEDIA_SCANNER_SCAN_FILE fail !");
						}
					}
				} catch (Exception e) {
					DebugUtil.printe(TAG, "Exception:" + e);
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				DebugUtil.printe(TAG, "Exception:" + e);
				e.printStackTrace();
			}
		}
	}
	
	private void loadVideoFromIntent() {
		// Reads the item under the same key that launch writes; a missing item shows a toast and
		// finishes the activity.
		videoItem = (ChatCommonData) getIntent().getSerializableExtra("intent_video_path_key");
		if (videoItem == null) {
			toast(getResources().getString(R.string.video_play_play_fail));
			finish();
		}
	}
	
	/**
	 * Returns false for a null path or a missing file; the log text reuses the getVideoDuration
	 * label.
	 */
	private boolean fileExists(String path) {
		if (path != null) {
			File file = new File(path);
			if (!file.exists()) {
				DebugUtil.printe(TAG, "getVideoDuration, file not exist:" + path);
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	private void findViews() {
		backIv = (ImageView) findViewById(R.id.common_title_back_iv);
		titleTv = (TextView) findViewById(R.id.common_title_name_tv);
		timeTv = (TextView) findViewById(R.id.video_time_tv);
		totalTimeTv = (TextView) findViewById(R.id.video_totaltime_tv);
		playPauseIv = (ImageView) findViewById(R.id.video_play_pause_iv);
		progressBar = (SeekBar) findViewById(R.id.video_progress_sbar);
		controlsLayout = (LinearLayout) findViewById(R.id.video_llyt);
		findViewById(R.id.common_title_right_iv).setVisibility(View.INVISIBLE);
		thumbIv = (ImageView) findViewById(R.id.iv_thumb);
		
		surfaceView = (SurfaceView) findViewById(R.id.surface);
		surfaceHolder = surfaceView.getHolder();
	}
	
	private void bindListeners() {
		playPauseIv.setOnClickListener(this);
		// Registering the surface callback here means surfaceChanged runs only in the cached-file
		// branch, so it can size the surface to the video.
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		surfaceView.setOnLongClickListener(new LongPressMenuListener(this));
	}
	
	private void initTitleAndDuration() {
		// titleName.....
		titleTv.setText(getResources().getString(R.string.video_capture_play));
		// awardTotal is treated as whole seconds: a value of 12 becomes 12 * 1000 = 12000 ms.
		durationMs = Integer.parseInt(videoItem.awardTotal + "");
		durationMs = durationMs * 1000;
		// Simulates a tap on play after a 500 ms delay, giving the surface time to be created
		// first.
		new Handler().postDelayed(new AutoPlayTask(this), 500);
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object data) {
		// The broadcast payload is an Intent whose "media_pic" extra carries the map that is
		// decoded into update data.
		Intent intent = (Intent) data;
		CytanixMap dataMap = (CytanixMap) intent.getSerializableExtra("media_pic");

		ChatBaseData chatData = ChatDataBuilder.buildUpdateData(dataMap);
		
		// Updates for other chat items are ignored.
		if (videoItem.itemKey == chatData.itemKey) {
			// A code of 100 means the download is complete; any other code is shown as a
			// percentage, for example 40 shows as "40%", and the download is requested again.
			if (chatData.itemCode == 100) {
				// 文件下载好了，更新到UI...
				updatePlayerView();
				if(loadingDialog != null && loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
			} else {
				VideoCacheManager.getInstance(this).download(videoItem);

				if(loadingDialog != null && loadingDialog.isShowing()){
					loadingDialog.setHint("视频下载中:" + chatData.itemCode + "%");
				}
				titleTv.setText("视频下载中:" + chatData.itemCode + "%");
			}
		}
	}
	
	@Override
	public void finish() {
		// Stops and releases the player before the activity closes, so audio does not continue
		// after the screen is gone.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		super.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_iv:
			finish();
			break;
		case R.id.video_play_pause_iv:
			if (playState == stateIdle) {
				try {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 声音设置,由系统音量控制
					// Plays the cached file through a file descriptor; prepare is synchronous, so
					// start can follow immediately.
					File file = new File(VideoCacheManager.getCachePath(videoItem));
					FileInputStream fis = new FileInputStream(file);
					mediaPlayer.setDataSource(fis.getFD());
					mediaPlayer.setDisplay(surfaceHolder);
					mediaPlayer.setOnCompletionListener(completionListener);
					mediaPlayer.setOnErrorListener(errorListener);
					mediaPlayer.setOnInfoListener(infoListener);
					mediaPlayer.prepare();
					mediaPlayer.start();
					
					playState = statePlaying;
					playPauseIv.setImageResource(R.drawable.btn_chat_video_pause);
					// A daemon timer runs ProgressTimerTask immediately and then every 1000 ms
					// while playback continues.
					progressTimer = new Timer(true);
					progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);

				} catch (Exception e) {
					e.printStackTrace();

					// On any failure the timer is cancelled and the state stays idle, so the next
					// tap tries again from scratch.
					if (progressTimer != null) {
						progressTimer.cancel();
						progressTimer = null;
					}
				}

			} else if (playState == statePlaying) {
				// Pausing cancels the timer so progress updates stop; resuming in the branch below
				// schedules a new one, because a cancelled Timer cannot be reused.
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playPauseIv.setImageResource(R.drawable.btn_chat_video_play);
					playState = statePaused;

					if (progressTimer != null) {
						progressTimer.cancel();
						progressTimer = null;
					}
				}
			} else { // paused
				if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
					mediaPlayer.start();
					playPauseIv.setImageResource(R.drawable.btn_chat_video_pause);
					playState = statePlaying;
					progressTimer = new Timer(true);
					progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);
				}
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers for broadcasts before updatePlayerView can start a download, so no progress
		// update is missed.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this).registerBroad(BroadCastConstants.gActionPicCommand, DefaultBroadTask.class);

		setContentView(R.layout.activity_video_play);
		// The item must be loaded before the views, and both must exist before updatePlayerView
		// uses them.
		loadVideoFromIntent();
		findViews();
		backIv.setOnClickListener(this);
		
		updatePlayerView();
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the progress timer first so it does not fire after the views are torn down.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		
		// Shuts down the cache manager, which stops any download this screen started.
		VideoCacheManager.getInstance(this).shutdown();
		hideLoading();
		super.onDestroy();
	}
	
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		DebugUtil.printd("method", "surfaceChanged");
		try {
			// Uses a thumbnail of the cached video only to get the video's aspect ratio.
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(VideoCacheManager.getCachePath(videoItem), 2);
			if (bitmap != null) {
				int oWidth = bitmap.getWidth();
				int oHeight = bitmap.getHeight();
				// Keeps the surface at full width and scales its height to match: a 320x240 frame
				// on a 1080-pixel-wide surface gives 240 * 1080 / 320 = 810.
				surfaceHolder.setFixedSize(width, (int)((float)oHeight * width / oWidth));
			}
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		DebugUtil.printd("method", "surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		DebugUtil.printd("method", "surfaceDestroyed");
	}
}
