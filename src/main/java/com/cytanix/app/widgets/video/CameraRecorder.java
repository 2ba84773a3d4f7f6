/*
 * Drives a camera preview on a SurfaceView and records it to a temporary MP4 file with
 * MediaRecorder. Callers open the camera with openCamera, then call startPreview, and only then
 * call startRecording, which returns early with a toast while no camera is open. prepareRecorder
 * hands the camera to the recorder and configures it, and stopRecording takes the camera back and
 * returns the file path. The camera, the recorder and the recording flag are shared state.
 * switchCamera swaps lenses by reopening the camera, and releaseAll frees the recorder before the
 * camera.
 */
package com.cytanix.app.widgets.video;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.io.IOException;

public class CameraRecorder {
	
	private final String tag = "CytanixVideo";
	private SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	ProgressCompleteListener cameraCallback;
	
	Camera camera;
	MediaRecorder mediaRecorder;
	/**
	 * Guards both ends: startRecording does nothing while it is true, and stopRecording does
	 * nothing while it is false.
	 */
	private boolean recording = false;
	private boolean frontCamera = false;
	/**
	 * Empty until the first prepareRecorder call, so stopRecording returns an empty string if
	 * nothing was ever prepared.
	 */
	private String outputPath = "";
	private boolean cameraReady = false;
	/**
	 * The preview size is reused as the recorded video size in the explicit branch of
	 * prepareRecorder, so the two always match at 320x240.
	 */
	private int previewWidth = 320;
	private int previewHeight = 240;
	
	SurfaceHolder.Callback surfaceCallback = new RecorderSurfaceCallback(this);
	
	public CameraRecorder(SurfaceView surfaceView, ProgressCompleteListener callback) {
		this.surfaceView = surfaceView;
		this.cameraCallback = callback;
		this.surfaceHolder = this.surfaceView.getHolder();
		this.surfaceHolder.addCallback(surfaceCallback);
		// Keeps the screen on for as long as this surface is shown, so it does not sleep during a
		// recording.
		this.surfaceHolder.setKeepScreenOn(true);
	}
	
	/**
	 * Requires a non-null camera: only the parameter block is guarded, so setPreviewDisplay and
	 * startPreview run even if the parameters were rejected, and the camera then keeps its own
	 * defaults.
	 */
	final void startPreview() {
		try {
			Camera.Parameters parameters = camera.getParameters();
			
			previewHeight = 240;
			previewWidth = 320;
			
			parameters.setPreviewSize(previewWidth, previewHeight);
			// Rotates the preview by 90 degrees so the sensor image appears upright in portrait.
			camera.setDisplayOrientation(90);
			parameters.setPreviewFrameRate(16);
			camera.setParameters(parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			DebugUtil.printe(tag, "Error setting camera preview: " + e);
		}
		camera.startPreview();
	}

	@SuppressWarnings("deprecation")
	final void openCamera() {
		// Stays false until an open succeeds, so isCameraReady reports false both during the
		// reopen and after a failed one.
		cameraReady = false;
		// Releases any camera already held before opening again, because a camera that is still
		// held cannot be opened a second time.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}

		if (frontCamera) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			// Scans every camera index and opens those whose info reports the front-facing value.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					try {
						camera = Camera.open(i);
					} catch (Exception e) {
						DebugUtil.printe(tag, e.getMessage());
					}
				}
			}
		} else {
			try {
				// The no-argument open returns the first back-facing camera, or null if the device
				// has none.
				camera = Camera.open();
			} catch (Exception e) {
				DebugUtil.printe(tag, e.getMessage());
			}
		}
		
		// A null camera means every open attempt failed or threw; the user gets a toast instead of
		// an exception.
		if (camera == null) {
			ToastUtil.toast(R.string.init_camera_failure);
		} else {
			cameraReady = true;
		}
	}
	
	// Sets the camera and video recording parameters,
	// and starts recording..
	public void startRecording() {
		if (!recording) {
			if (camera != null) {
				prepareRecorder(false);
				recording = true;
			} else {
				ToastUtil.toast(R.string.init_camera_failure);
			}
		}
	}
	
	/**
	 * boolean lessQuality: 为true时直接使用CamcorderProfile.get(0)
	 */
	@SuppressWarnings("deprecation")
	public void prepareRecorder(boolean lessQuality){
		// Reuses an existing recorder by resetting it, which returns it to the idle state so it
		// can be configured again.
		if (mediaRecorder != null) {
			mediaRecorder.reset();
		} else {
			mediaRecorder = new MediaRecorder();
		}
		
		// The camera must be unlocked before setCamera so MediaRecorder can use it; stopRecording
		// later calls reconnect to lock it back to this process.
		camera.unlock();
		mediaRecorder.setCamera(camera);
		mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
		// The audio and video sources must be set before the output format or profile, because
		// MediaRecorder enforces that order.
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		
		// Uses the low-quality profile, which sets format, encoders, size and frame rate in one
		// call, for the named device model or when lessQuality is true.
		if(Build.MODEL.toString().equalsIgnoreCase("C8800") || lessQuality){
	        mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
		}else{
			// If any explicit setter throws, the code falls back to the same low-quality profile.
			try {
				mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
				
				mediaRecorder.setVideoSize(previewWidth, previewHeight);
				mediaRecorder.setVideoFrameRate(15);
			} catch (Exception e) {
		        mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
			}
		}
		
		if (!frontCamera) {
			// Writes an orientation hint into the file so players rotate it: 90 degrees for the
			// back camera and 270 for the front one.
			mediaRecorder.setOrientationHint(90);
		}else{
			mediaRecorder.setOrientationHint(270);
		}
		
		// Sets the bit rate to 5 * 1024 * 1024 = 5,242,880 bits per second, on both the profile
		// path and the explicit path.
		mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
		
		// Builds a new name on every call, so the fallback attempt writes a different file from
		// the first attempt.
		outputPath = FilePath.getTempPath() + "temp_" + DateUtil.getNowtimeKeyStr() + ".mp4";
		File captureFile = new File(outputPath);
		// Creates missing parent directories so that setOutputFile and prepare can create the
		// file.
		if (!captureFile.exists()) {
			File parent = captureFile.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
		}

		mediaRecorder.setOutputFile(outputPath);
		
		// Any failure in prepare or start on the normal-quality attempt retries once with
		// lessQuality true; a failure on that retry is only logged, and the method returns without
		// a running recorder.
		try {
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (final IllegalStateException e) {
			DebugUtil.printd(tag, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
			if(!lessQuality){
				prepareRecorder(true);
			}
		} catch (final IOException e) {
			DebugUtil.printd(tag, "IOException preparing MediaRecorder: " + e.getMessage());
			if(!lessQuality){
				prepareRecorder(true);
			}
		} catch (Exception e) {
			DebugUtil.printd(tag, "Exception preparing MediaRecorder: " + e.getMessage());
			if(!lessQuality){
				prepareRecorder(true);
			}
		}
	}
	
	/**
	 * Stops camcorder recording and returns the output path.
	 */
	public String stopRecording() {
		if (recording && mediaRecorder != null) {
			try {
				// Detaches the error listener before stopping.
				mediaRecorder.setOnErrorListener(null);
				// stop throws a RuntimeException when no valid data was captured, for example on a
				// very short clip; the exception is logged and the flag is still cleared below.
				mediaRecorder.stop();
			} catch (IllegalStateException e) {
				DebugUtil.printe(tag, e.getMessage());
			} catch (RuntimeException e) {
				DebugUtil.printe(tag, e.getMessage());
			} catch (Exception e) {
				DebugUtil.printe(tag, e.getMessage());
			}
			
			try {
				// Relocks the camera that prepareRecorder unlocked, so this process can keep using
				// it for preview and later recordings.
				camera.reconnect();
			} catch (IOException e) {
				DebugUtil.printe(tag, e.getMessage());
			}
			
			recording = false;
		}
		
		// Returns the path of the most recently prepared file, whether or not a recording was
		// actually stopped.
		return outputPath;
	}
	
	public void autoFocus() {
		if(camera != null){
			// A null callback starts a focus pass and ignores its result.
			camera.autoFocus(null);
		}
	}
	
	/**
	 * Switch camera
	 */
	public void switchCamera(){
		try {
			if(frontCamera == false){
				frontCamera = true;
				openCamera();
				if(camera != null){
					startPreview();
				}
				mediaRecorder = new MediaRecorder();
			}else{
				frontCamera = false;
				openCamera();
				if(camera != null){
					startPreview();
				}
				mediaRecorder = new MediaRecorder();
			}
		} catch (Exception e) {
			DebugUtil.print(tag, "摄像头转换失败" + e.getMessage());
		}
	}
	
	public boolean isCameraReady() {
		return cameraReady;
	}
	
	/**
	 * The recorder goes first because it may still be using the camera.
	 */
	public void releaseAll(){
		releaseRecorder();
		releaseCamera();
	}
	
	/**
	 * Releases the resources used by the MediaRecorder object.
	 */
	public void releaseRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	/**
	 * Releases the resources used by the Camera object.
	 */
	public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
