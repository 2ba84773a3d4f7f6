/*
 * Previews recorded video segments and lets the user save or share the result. launchForResult
 * passes the segment list with isFromChat set to false, and onCreate shows a loading indicator and
 * combines the segments on a background thread. The save and share buttons each show loading and
 * run their task on a new thread. The cancel text opens an exit dialog. onDestroy deletes the
 * combined file only when the screen was not opened from chat, deletion is still enabled and more
 * than one temporary file was tracked.
 */
package com.cytanix.app.widgets.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 播放视频预览播放器
 */
public class VideoPreviewActivity extends CytanixActivity {
	CustomVideoView videoView;
	ImageView previewIv;
	
	String videoPath;

	ConfigurableDialog exitDialog;
	boolean fromChat;
	/**
	 * Cleared by PreviewCompletionListener when playback reaches the end.
	 */
	boolean playing = false;
	
	/**
	 * Paths removed by deleteTempFiles; the list's size also decides whether onDestroy deletes
	 * videoPath.
	 */
	ArrayList<String> tempFiles = new ArrayList<String>();
	/**
	 * Starts true; onDestroy deletes the combined file only while this is still true.
	 */
	boolean shouldDeleteTemp = true;
	boolean videoSaved = false;
	
	MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
	View.OnTouchListener touchListener = new VideoTouchListener(this);
	MediaPlayer.OnCompletionListener completionListener = new PreviewCompletionListener(this);
	
	private void initViews() {
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// title views..
		if (fromChat) {
			findViewById(R.id.rlyt_bottom).setVisibility(View.GONE);
			TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
			String titleStr = this.getResources().getString(R.string.record_preview_play_title);
			title.setText(titleStr);
		} else {
			TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
			String titleStr = this.getResources().getString(R.string.record_preview_title);
			title.setText(titleStr);

			TextView cancelTv = (TextView) findViewById(R.id.app_common_bar_right_tv);
			String cancelStr = this.getResources().getString(R.string.chat_cancel);
			cancelTv.setText(cancelStr);
			
			findViewById(R.id.app_common_bar_right_tv).setOnClickListener(this);
			
			findViewById(R.id.app_common_bar_right_iv).setVisibility(View.GONE);
			findViewById(R.id.app_common_bar_right_tv).setVisibility(View.VISIBLE);
	
			// ok view..
			findViewById(R.id.record_left_iv).setOnClickListener(this);
			findViewById(R.id.record_right_iv).setOnClickListener(this);
		}

		previewIv = (ImageView) findViewById(R.id.record_preview_iv);
		videoView = (CustomVideoView) findViewById(R.id.display_vv);
	}
	
	public static void launchForResult(Context context, int requestCode, ArrayList<VideoSegment> videoSdPathList) {
		// An empty list shows a toast and launches nothing; the context must be an Activity,
		// because it is cast to one to start for a result.
		if (videoSdPathList.size() == 0) {
			ToastUtil.toast("您还没有录制视频。");
		} else {
			Intent intent = new Intent(context, VideoPreviewActivity.class);
			intent.putExtra("VideoSdPathList", videoSdPathList);
			intent.putExtra("isFromChat", false);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}
	
	private void loadVideo() {
		// The loading indicator is shown before combining starts, because the work runs off the UI
		// thread.
		showLoading(1);
		new Thread(new CombineVideoTask(this)).start();
	}
	
	final void deleteTempFiles() {
		for (String tmp : tempFiles) {
			FileUtil.deleteFile(tmp);
		}
	}
	
	private void saveVideo() {
		new Thread(new SaveVideoTask(this)).start();
	}
	
	private void shareVideo() {
		new Thread(new ResultVideoTask(this)).start();
	}
	
	private void showExitDialog() {
		// The dialog is built once and reused; later calls only show it again if it is hidden.
		if (exitDialog == null) {
			exitDialog = new ConfigurableDialog(this, 1);
			String text = this.getResources().getString(R.string.record_preview_exit_tip);
			exitDialog.setHint(text);

			exitDialog.setOkClickListener(new SendResultClickListener(this));
			exitDialog.setCancelClickListener(new DismissClickListener(this));
			exitDialog.show();
		} else {
			if (!exitDialog.isShowing()) {
				exitDialog.show();
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.record_left_iv:
			showLoading(1);
			saveVideo();
			break;
		case R.id.record_right_iv:
			showLoading(1);
			shareVideo();
			break;
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_tv:
			showExitDialog();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_video_preview);

		DebugUtil.print("VideoPreviewActivity", "onCreate");
		
		fromChat = getIntent().getBooleanExtra("isFromChat", false);

		initViews();
		loadVideo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (!fromChat) {
			if(shouldDeleteTemp == true){
				// With a single tracked file, for example one segment, videoPath is kept; it is
				// deleted only when two or more are tracked and the path is non-empty.
				if (tempFiles.size() > 1) {
					if (videoPath != null && !videoPath.equals("")) {
						FileUtil.deleteFile(videoPath);
					}
				}
			}
		}
	}
}
