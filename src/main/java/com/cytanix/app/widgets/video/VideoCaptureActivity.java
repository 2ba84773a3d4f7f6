/*
 * Drives a video capture screen that pairs a CameraRecorder with a ProgressView, keeping both in
 * step so that each recorded clip becomes one progress segment. startRecording starts both after
 * storage, camera and time-limit checks. refreshProgress stops both and feeds the recorder's file
 * path to the progress bar, then picks the hint. The left buttons mark and delete the last segment
 * in two taps, and the right button opens a preview with request code 10. The preview's result
 * either discards all segment files or returns a final path to the caller.
 */
package com.cytanix.app.widgets.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 拍摄视频界面
 */
public class VideoCaptureActivity extends CytanixActivity implements ProgressCompleteListener {
	
	private SurfaceView surfaceView;
	private ImageView leftButton;
	private ImageView rightButton;
	private ImageView secondLeftButton;
	private TextView tipText;
	private ProgressView progressView;
	private ImageView recordButton;

	CameraRecorder recorder;
	ConfigurableDialog exitDialog;
	
	/**
	 * Each listener is built during field initialization with this activity, so it can call back
	 * into the package-private methods.
	 */
	private View.OnTouchListener recordTouchListener = new RecordPressListener(this);
	private TimeFullListener progressListener = new TimeLimitListener(this);
	private View.OnTouchListener surfaceTouchListener = new RecordTouchListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_capture);
		bindViews();
		initRecorder();
	}

	private void bindViews() {
		findViewById(R.id.record_back_iv).setOnClickListener(this);
		findViewById(R.id.record_switch_iv).setOnClickListener(this);
		findViewById(R.id.record_cancle_tv).setOnClickListener(this);
		
		leftButton = (ImageView) findViewById(R.id.record_left_iv);
		leftButton.setOnClickListener(this);
		secondLeftButton = (ImageView) findViewById(R.id.record_left2_iv);
		secondLeftButton.setOnClickListener(this);
		rightButton = (ImageView) findViewById(R.id.record_right_iv);
		rightButton.setOnClickListener(this);
		
		tipText = (TextView) findViewById(R.id.record_tip_tv);
		progressView = (ProgressView) findViewById(R.id.record_progress);
		progressView.setListener(progressListener);
		// Sets a 30000 ms limit, which rescales the bar; because the limit is static, it also
		// applies to any other ProgressView.
		progressView.setMaxDuration(30000);
		recordButton = (ImageView) findViewById(R.id.record_center_iv);
		recordButton.setOnTouchListener(recordTouchListener);
		surfaceView = (SurfaceView) findViewById(R.id.record_surface);
		surfaceView.setOnTouchListener(surfaceTouchListener);
	}
	
	private void initRecorder() {
		recorder = new CameraRecorder(surfaceView, this);
		// Starts in the empty state, with the left and right buttons hidden.
		updateHint(RECORD_STATE_NONE);
	}
	
	/**
	 * Stops the camera first to obtain the clip path. ProgressView rejects an empty path, and the
	 * segment count then chooses between the empty and normal hints.
	 */
	final void refreshProgress() {
		String path = recorder.stopRecording();
		progressView.stopRecording(path);
		if (progressView.getSegments().size() < 1) {
			updateHint(RECORD_STATE_NONE);
		} else {
			updateHint(RECORD_STATE_NORMAL);
		}
	}
	
	final void startRecording() {
		// Checks run in order of external storage, camera readiness, then the time limit; the
		// recorder and bar start together only when all three pass.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.toast(R.string.video_capture_sdcard_noexists);
		} else if (!recorder.isCameraReady()) {
			ToastUtil.toast(R.string.init_camera_failure);
		} else if (progressView.isFull()) {
			ToastUtil.toast(R.string.video_record_time_full);
		} else {
			recorder.startRecording();
			progressView.startRecording();
			updateHint(RECORD_STATE_START);
		}
	}
	
	private void confirmExit() {
		// 录制中不响应退出
		if (progressView.isRecording()) {
			
		} else if (progressView.getSegments().size() < 1) {
			VideoCaptureActivity.this.finish();
		} else if (exitDialog == null) {
			exitDialog = new ConfigurableDialog(this, 1);
			exitDialog.setHint(getResources().getString(R.string.record_preview_exit_tip));
			exitDialog.setOkClickListener(new StopRecordClickListener(this));
			exitDialog.setCancelClickListener(new DismissDialogClickListener(this));
			exitDialog.show();
		} else if (!exitDialog.isShowing()) {
			exitDialog.show();
		}
	}

	/**
	 * Sets the tip text and button visibility for one of the three RECORD_STATE values; any other
	 * value changes nothing.
	 */
	private void updateHint(int state) {
		switch (state) {
		case RECORD_STATE_NONE:
			tipText.setText(Html.fromHtml("<font color='#00BFFF'>按住</font>按钮，开始拍摄"));
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			secondLeftButton.setVisibility(View.GONE);
			break;
		case RECORD_STATE_START:
			tipText.setText(Html.fromHtml("<font color='#00BFFF'>松开</font>按钮，暂停拍摄"));
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			secondLeftButton.setVisibility(View.GONE);
			break;
		case RECORD_STATE_NORMAL:
			tipText.setText(Html.fromHtml("换个场景，<font color='#00BFFF'>按住</font>继续拍摄"));
			leftButton.setVisibility(View.VISIBLE);
			secondLeftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Deletes each segment's file but leaves the list in ProgressView unchanged.
	 */
	final void deleteSegments() {
		for (VideoSegment segment : progressView.getSegments()) {
			FileUtil.deleteFile(segment.path);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 matches the preview launch from the right button.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			// A type of 1 discards every recorded file and closes. A type of 2 passes the
			// preview's path back to the caller under EXTRA_VIDEO_CAPTURE_PATH. Any other type
			// keeps the screen open.
			if (data.getIntExtra("type", 0) == 1) {
				deleteSegments();
				VideoCaptureActivity.this.finish();
			} else if (data.getIntExtra("type", 0) == 2) {
				String path = data.getStringExtra("path");
				Intent intent = new Intent();
				intent.putExtra(EXTRA_VIDEO_CAPTURE_PATH, path);
				setResult(Activity.RESULT_OK, intent);
				VideoCaptureActivity.this.finish();
			}
		}
	}

	@Override
	public void onComplete(){
		refreshProgress();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_cancle_tv:
		case R.id.record_back_iv:
			confirmExit();
			break;
		case R.id.record_switch_iv:
			recorder.switchCamera();
			break;
		// The first tap marks the last segment and swaps in the second-left button, which deletes
		// it; this needs at least one segment.
		case R.id.record_left_iv:
			if (progressView.getSegments().size() > 0) {
				progressView.pauseRecording();
				leftButton.setVisibility(View.GONE);
				secondLeftButton.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.record_left2_iv:
			// Deletion acts only because the previous tap set the pause mark. If no segments are
			// left, the screen returns to the empty hint.
			progressView.deleteLastSegment();
			if (progressView.getSegments().size() < 1) {
				updateHint(RECORD_STATE_NONE);
			} else {
				leftButton.setVisibility(View.VISIBLE);
				secondLeftButton.setVisibility(View.GONE);
			}
			break;
		case R.id.record_right_iv:
			VideoPreviewActivity.launchForResult(this, 10, progressView.getSegments());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Camera resources are released before the activity is torn down.
		recorder.releaseAll();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed to the same confirmation as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Callers read the captured path from the result under EXTRA_VIDEO_CAPTURE_PATH.
	 */
	public static void launch(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, VideoCaptureActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	public static final String EXTRA_VIDEO_CAPTURE_PATH = "video_capture_path_result";

	/**
	 * These are the states updateHint understands: nothing recorded, recording in progress, and
	 * segments recorded but idle.
	 */
	private static final int RECORD_STATE_NONE = 0;
	private static final int RECORD_STATE_START = 1;
	private static final int RECORD_STATE_NORMAL = 2;
	
}
