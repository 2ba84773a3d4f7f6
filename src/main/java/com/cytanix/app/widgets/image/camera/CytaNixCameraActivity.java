/*
 * Full-screen camera screen that returns one photo file to its caller. The surface callbacks open,
 * preview and release the hardware Camera. Accelerometer movement triggers autofocus through
 * focusReady, a flag shared with FocusResetCallback. The shutter click captures a JPEG, which
 * PictureTakenCallback passes to saveBitmap; that method rotates the image by the last orientation
 * and writes it to photoPath. The accelerometer and orientation listeners are attached in onResume
 * and removed in onPause.
 */
package com.cytanix.app.widgets.image.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机页面
 */
public class CytaNixCameraActivity extends CytanixActivity implements SensorEventListener, SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Previous accelerometer reading for each axis, compared against every new event to detect
	 * movement.
	 */
	private float lastX = 0;
	private float lastY = 0;
	private float lastZ = 0;
	/**
	 * True once openCamera has attached a camera to the surface; surfaceDestroyed clears it so the
	 * next surfaceCreated opens the camera again.
	 */
	private boolean previewStarted = false;
	private boolean flashOn = false;
	/**
	 * Decides which facing switchCamera tries first; it flips on every switch, so the first switch
	 * aims at the front camera.
	 */
	private boolean frontCameraNext = true;
	private boolean pendingSensorReset = false;
	/**
	 * Until set, the next event copies its reading into the baseline, so the first differences
	 * come out as zero.
	 */
	private boolean sensorBaselineSet = false;
	
	private SensorManager sensorManager;
	private Sensor sensor;
	private SurfaceView surfaceView;
	private TextView lightText;
	private SurfaceHolder surfaceHolder;
	private Camera camera;
	/**
	 * Set only by switchCamera and left at 0 before then; decodeRotatedBitmap gives id 1 the
	 * opposite pair of 90/270 rotations.
	 */
	private int cameraId;
	private ImageView takePictureView;
	private OrientationEventListener orientationListener;
	/** 拍完后是否直接裁剪 **/
	boolean cropAfterCapture, cropCircle;
	/** 裁剪宽高 **/
	int cropWidth, cropHeight;
	/** 文件路径 **/
	String photoPath;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cytanix_camera);
		// Reads the extras written by start(); photoPath is the file that saveBitmap overwrites.
		photoPath = getIntent().getStringExtra("intent_photo_path");
		cropCircle = getIntent().getBooleanExtra("intent_is_crop_circle", false);
		bindViews();
		bindListeners();
		initSensors();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		if (orientationListener != null) {
			orientationListener.enable();
		}
	}

	// set focus only if it has moved quite a lot
	@Override
	public void onSensorChanged(SensorEvent event) {
		// No camera yet, or a switch failed: nothing to focus, so focusReady is left as it is.
		if (camera == null) {
			return;
		}
		if (pendingSensorReset) {
			pendingSensorReset = false;
		}

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		
		// The baseline is seeded from the first event so that the first comparison cannot trigger
		// a focus by itself.
		if(!sensorBaselineSet) {
			lastX = x;
			lastY = y;
			lastZ = z;
			sensorBaselineSet = true;
		}

		float diffx = Math.abs(lastX - x);
		float diffy = Math.abs(lastY - y);
		float diffz = Math.abs(lastZ - z);

		// Any axis changing by more than 0.5 between consecutive events triggers focus; for
		// example, x moving from 0.2 to 0.9 gives 0.7. Clearing focusReady first stops the later
		// axis checks, and later events, from starting another focus until FocusResetCallback sets
		// it again.
		if (diffx > 0.5 && focusReady) {
			focusReady = false;
			autoFocus(focusCallback);
		}

		if (diffy > 0.5 && focusReady) {
			focusReady = false;
			autoFocus(focusCallback);
		}

		if (diffz > 0.5  && focusReady) {
			focusReady = false;
			autoFocus(focusCallback);
		}

		// The baseline always moves to the latest reading, so movement is measured between
		// neighbouring events, not from the first one.
		lastX = x;
		lastY = y;
		lastZ = z;
	}

	// never used - only for SensorEventListener
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		if (orientationListener != null) {
			orientationListener.disable();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cytanix_camera_close_iv : {
			finish();
		} break;
		case R.id.cytanix_camera_light_rly : {
			toggleFlash();
		} break;
		case R.id.cytanix_camera_change_rly : {
			switchCamera();
		} break;
		case R.id.cytanix_camera_take_picture_iv : {
			if (camera == null) {
				break;
			}
			// Disabling the button and the focus gate keeps a second capture or an autofocus from
			// starting while this picture is in progress.
			focusReady = false;
			takePictureView.setEnabled(false);
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPictureFormat(PixelFormat.JPEG);
			camera.setParameters(parameters);
			// The JPEG callback is the third argument, so PictureTakenCallback receives compressed
			// JPEG bytes.
			camera.takePicture(null, null, new PictureTakenCallback(this));
		} break;
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	final void saveBitmap(byte[] data) {
		Bitmap rotatedBitmap = decodeRotatedBitmap(data);
		FileOutputStream streamOut = null;
		try {
			streamOut = new FileOutputStream(photoPath);
			rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, streamOut);
		} catch (Exception e) {
		} finally {
			if (streamOut != null) {
				try {
					streamOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private Bitmap decodeRotatedBitmap(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Decodes at a quarter of each side in 2-byte RGB_565 pixels; for example, a 4000x3000
		// capture becomes 1000x750.
		options.inSampleSize = 4;
		Bitmap src = BitmapUtil.getBitmap(data, options);
		Matrix matrix = new Matrix();
		// Orientation buckets are (325,360) together with up to 45, then 46–135, then 136–224,
		// with the rest rotated 0. For example, 90 rotates 180, and 180 on a back camera rotates
		// 270. ORIENTATION_UNKNOWN (-1) also satisfies <= 45 and so lands in the first bucket.
		if (orientation > 325 || orientation <= 45) {// 正常
			if (1 == cameraId) {
				matrix.setRotate(270);
			} else {
				matrix.setRotate(90);
			}
		} else if (orientation > 45 && orientation <= 135) {// 翻转
			matrix.setRotate(180);
		} else if (orientation > 135 && orientation < 225) {
			if (1 == cameraId) {
				matrix.setRotate(90);
			} else {
				matrix.setRotate(270);
			}
		} else {
			matrix.setRotate(0);
		}
		// Filtering is on, and createBitmap sizes the result to the rotated bounds, so 90 and 270
		// swap width and height.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	
	private void bindViews() {
		surfaceView = (SurfaceView) findViewById(R.id.cytanix_camera_surfaceview);
		takePictureView = (ImageView) findViewById(R.id.cytanix_camera_take_picture_iv);
		lightText = (TextView) findViewById(R.id.cytanix_camera_light_tv);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Push buffers are required for camera preview before API 11 and are ignored on later
		// versions.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	/**
	 * photoPath is where the captured JPEG is written and is returned under
	 * "cytanix_camera_result".
	 */
	public static void start(Activity activity, int requestCode, boolean toCircleIcon, String photoPath) {
		Intent intent = new Intent(activity, CytaNixCameraActivity.class);
		intent.putExtra("intent_is_crop_circle", toCircleIcon);
		intent.putExtra("intent_photo_path", photoPath);
		activity.startActivityForResult(intent, requestCode);
	}
	
	void finishWithResult(String photoPath) {
		Intent intent = new Intent();
		intent.putExtra("cytanix_camera_result", photoPath);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void bindListeners() {
		findViewById(R.id.cytanix_camera_close_iv).setOnClickListener(this);
		findViewById(R.id.cytanix_camera_light_rly).setOnClickListener(this);
		findViewById(R.id.cytanix_camera_change_rly).setOnClickListener(this);
		takePictureView.setOnClickListener(this);
		// The listener is only created here; onResume enables it.
		orientationListener = new CameraOrientationListener(this, this);
	}
	
	private void initSensors() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	/**
	 * Opens the default camera (the first back-facing one) in portrait, only when no preview is
	 * attached yet. It attaches the surface but leaves starting the preview to surfaceChanged. If
	 * no camera could be opened, it shows a toast and finishes.
	 */
	private void openCamera() {
		if (!previewStarted) {
			try {
				camera = Camera.open();
				camera.setDisplayOrientation(90);
			} catch (Exception exception) {
				DebugUtil.printe("Exception", "Exception:" + exception);
			}
		}
		if (camera != null && !previewStarted) {
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException exception) {
				DebugUtil.printe("Exception", "Exception:" + exception);
			}
			previewStarted = true;
		}
		if (camera == null) {
			ToastUtil.toast(R.string.init_camera_failure);
			finish();
		}
	}

	/**
	 * Each call flips the flash between on and off and shows the matching label; without a camera,
	 * the call does nothing.
	 */
	private void toggleFlash() {
		if (camera != null) {
			flashOn = !flashOn;
			Camera.Parameters parameters = camera.getParameters();

			if (flashOn) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				lightText.setText(R.string.camera_light_open);
			} else {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				lightText.setText(R.string.camera_light_close);
			}
			camera.setParameters(parameters);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private int findFrontCamera() {

		int cameraId = -1;
		// Search for the front facing camera
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private int findBackCamera() {
		int cameraId = -1;
		//Search for the back facing camera
		//get the number of cameras
		int numberOfCameras = Camera.getNumberOfCameras();
		//for every camera check
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void switchCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
			if (frontCameraNext) {
				cameraId = findFrontCamera();
				if (cameraId == -1) {
					cameraId = findBackCamera();
				}
			} else {
				cameraId = findBackCamera();
				if (cameraId == -1) {
					cameraId = findFrontCamera();
				}
			}
			// The flag flips even when the fallback camera was chosen.
			frontCameraNext = !frontCameraNext;
			try {
				camera = Camera.open(cameraId);
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			} catch (Exception exception) {
				DebugUtil.printe("Exception", "Exception:" + exception);
			}
		}
	}
	
	/**
	 * Shared autofocus gate: cleared before each focus or capture, and set again by
	 * FocusResetCallback.
	 */
	boolean focusReady = true;
	private Camera.AutoFocusCallback focusCallback = new FocusResetCallback(this);
	
	/**
	 * Starts the preview, which openCamera leaves stopped; this runs after surfaceCreated and
	 * again on each size change.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (null != camera) {
			camera.setDisplayOrientation(90);
			camera.startPreview();
		}
	}

	/**
	 * Releases the camera whenever the surface goes away and resets previewStarted so openCamera
	 * reopens it later.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
			previewStarted = false;
		}
	}

	/**
	 * openCamera may finish the activity when no camera can be opened.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		openCamera();
		try {
			if (camera != null) {
				camera = Camera.open();
				camera.setPreviewDisplay(holder);
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		} catch (Exception exception) {

		}
	}

	/**
	 * Hardware focus runs only in auto or macro focus mode; in other modes no focus pass starts,
	 * so no callback arrives.
	 */
	public void autoFocus(Camera.AutoFocusCallback callback) {
		if (camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO) || camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
			camera.autoFocus(callback);
		}
	}

	/**
	 * Last value from CameraOrientationListener: 0–359 degrees, or -1 when unknown; it is 0 before
	 * the first reading.
	 */
	int orientation;
}
