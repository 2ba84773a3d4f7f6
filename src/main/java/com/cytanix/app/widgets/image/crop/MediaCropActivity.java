/*
 * Lets the user move an image behind a fixed crop frame and saves what lies inside the frame.
 * start() packs the flags, source path and output size into the intent. onCreate reads them, sets
 * up the frame or circle overlay and loads the image through ImageLoader, whose
 * MediaCropLoadingListener stores it in bitmap. Saving captures the screen, cuts out ClipView's
 * rectangle shifted down by the status bar height, scales the cut, writes it to a temp file and
 * returns its path with RESULT_CODE_SUCCESS. Retake returns RESULT_CODE_CAMERA instead.
 */
package com.cytanix.app.widgets.image.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.media.MediaUtil;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.image.gesture.EasyGestureImageView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片裁剪界面，支持圆形区域或裁剪框裁剪
 */
public class MediaCropActivity extends CytanixActivity implements View.OnClickListener {

	private ClipView clipView;//剪切框面板 (自定义view)
	private EasyGestureImageView cropImageView;//剪切图片
	public static final String INTENT_IS_CROP_CIRCLE = "intent_is_crop_circle";//是否裁剪一个圆形区域
	public static final String INTENT_IS_CROP_CAMERA = "intent_is_crop_camera";//是否由相机进行操作结果,用于修改按钮的文本显示
	public static final String INTENT_SOURCE_FILE_PATH = "intent_source_file_path";//源文件路径
	public static final String INTENT_CROP_BITMAP_WIDTH = "intent_crop_bitmap_width";//裁剪之后的图片需要缩放到的宽度
	public static final String INTENT_CROP_BITMAP_HEIGHT = "intent_crop_bitmap_height";//裁剪之后的图片需要缩放到的高度
	public static final String RESULT_FILE_PATH = "media_crop_result";//裁剪之后的保存文件路径
	public static final String RESULT_SOURCE_FILE_PATH = "media_crop_result_raw";
	public static final int RESULT_CODE_CAMERA = 99;//重拍或重选的返回码
	public static final int RESULT_CODE_SUCCESS = 983;
	private boolean cropCircle;//是否剪切一个圆形图片
	private boolean cropCamera;//是否由相机进行操作结果
	private int cropWidth;
	private int cropHeight;
	private TextView retakeText;//重选/重拍
	protected DisplayImageOptions displayOptions;
	private View circleView;
	private View topView;
	private ImageView circleImageView;
	private String sourcePath;
	/**
	 * Package-visible so MediaCropLoadingListener can set it. It starts as the loaded image, is
	 * replaced when the user rotates and by the cropped result when saving, and is recycled in
	 * onDestroy.
	 */
	Bitmap bitmap;//返回的bitmap
	/**
	 * Top of the window's visible frame, refreshed just before each capture in saveClippedBitmap.
	 */
	private int statusBarHeight;
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		this.cropCircle = intent.getBooleanExtra(INTENT_IS_CROP_CIRCLE, false);
		this.cropCamera = intent.getBooleanExtra(INTENT_IS_CROP_CAMERA, false);
		// Missing sizes default to 500x500, which makes ClipView square.
		this.cropWidth = intent.getIntExtra(INTENT_CROP_BITMAP_WIDTH, 500);
		this.cropHeight = intent.getIntExtra(INTENT_CROP_BITMAP_HEIGHT, 500);
		this.sourcePath = intent.getStringExtra(INTENT_SOURCE_FILE_PATH);
	}

	/**
	 * 相机或者重新拍照需要调用的接口
	 * @param context
	 * @param requestId 请求码
	 * @param isCircle 是否剪切为圆形
	 * @param isCamera 是否相机操作
	 * @param sourceFilePath 操作源文件路径
	 * @param bitmapWidth 操作结果的宽度
	 * @param bitmapHeight 操作结果的高度
	 */
	public static void start(Activity context , int requestId , boolean isCircle , boolean isCamera , String sourceFilePath , int bitmapWidth , int bitmapHeight){
		Intent intent = new Intent(context, MediaCropActivity.class);
		intent.putExtra(INTENT_IS_CROP_CIRCLE, isCircle);
		intent.putExtra(INTENT_IS_CROP_CAMERA, isCamera);
		intent.putExtra(INTENT_SOURCE_FILE_PATH, sourceFilePath);
		intent.putExtra(INTENT_CROP_BITMAP_WIDTH, bitmapWidth);
		intent.putExtra(INTENT_CROP_BITMAP_HEIGHT, bitmapHeight);
		context.startActivityForResult(intent, requestId);
	}

	private void initViews() {
		retakeText = (TextView) findViewById(R.id.picture_crop_retake_tv);
		clipView = (ClipView) findViewById(R.id.picture_crop_clipview);
		circleView = findViewById(R.id.picture_crop_circle);
		topView = findViewById(R.id.media_crop_top_view);
		circleImageView = (ImageView) findViewById(R.id.media_crop_circle_iv);
		
		// Circle mode hides ClipView, but loadImage still sets its size, so saving cuts the same
		// rectangle in both modes.
		if (cropCircle) {
			clipView.setVisibility(View.GONE);
			circleView.setVisibility(View.VISIBLE);
			
			int screenWidth = DeviceUtil.getScreenWidth();
			int screenHeight = DeviceUtil.getScreenHeight();
			
			Object paramsTop = topView.getLayoutParams();
			((ViewGroup.LayoutParams) paramsTop).height = (screenHeight - screenWidth) / 2;
			topView.setLayoutParams((ViewGroup.LayoutParams) paramsTop);
			
			Object paramsCircle = circleImageView.getLayoutParams();
			((ViewGroup.LayoutParams) paramsCircle).height = screenWidth;
			circleImageView.setLayoutParams((ViewGroup.LayoutParams) paramsCircle);
			
		} else {
			clipView.setVisibility(View.VISIBLE);
			circleView.setVisibility(View.GONE);
		}
		if (cropCamera) {
			retakeText.setText(R.string.photo_preview_retake_photo);
		} else {
			retakeText.setText(R.string.photo_preview_repick_photo);
		}
	}

	private void bindClickListeners() {
		findViewById(R.id.picture_crop_rotate_iv).setOnClickListener(this);
		findViewById(R.id.picture_crop_retake_rly).setOnClickListener(this);
		findViewById(R.id.picture_crop_save_tv).setOnClickListener(this);
		findViewById(R.id.picture_crop_cancel_tv).setOnClickListener(this);
	}

	/**
	 * 加载图片
	 */
	private void loadImage(){
		// Needs clipView from initViews and cropWidth and cropHeight from readIntentExtras, which
		// fixes the call order in onCreate.
		clipView.setClipSize(cropWidth, cropHeight);
		int screenWidth = DeviceUtil.getScreenWidth();
		int screenHeight = DeviceUtil.getScreenHeight();
		cropImageView = (EasyGestureImageView) findViewById(R.id.picture_crop_iv);
		// The gesture view uses these as the container bounds for its edge checks while dragging
		// and zooming.
		cropImageView.setContainerWidth(screenWidth);
		cropImageView.setContainerHeight(screenHeight);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		// Until MediaCropLoadingListener delivers the bitmap, the save button does nothing.
		ImageLoader.getInstance().displayImage(ThumbUris.albumRawUri(sourcePath), cropImageView, displayOptions, new MediaCropLoadingListener(this));
	}
	
	/**
	 * @return 得到裁剪的图片文件路径
	 */
	private String saveClippedBitmap(){
		// Stays null when the capture, the cut or the file write fails; onClick then finishes
		// without a result.
		String filePath = null;
		// 截取屏幕后再按裁剪框裁剪
		measureStatusBarHeight();
		Bitmap clipBm = MediaUtil.captureScreen(MediaCropActivity.this);
		
		if(clipBm == null){
			ToastUtil.toast("获取图片失败");
		} else {
			bitmap = clipBitmap(clipBm);
			if(bitmap == null){
				ToastUtil.toast("获取图片失败");
			} else {
				// Written at quality 100 under the temp path, with a clip_ prefix followed by a
				// date key.
				String filepath = FilePath.getTempPath() + "clip_" + DateUtil.getNowDateKeyStr();
				if (BitmapUtil.saveBmpToSd(bitmap, filepath, 100)) {
					filePath = filepath;
				} 
			}
		}
		return filePath;
	}
	
	private void measureStatusBarHeight() {
		Rect rect = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		statusBarHeight = rect.top;
	}
	
	 /** 
	 * 从屏幕截图中裁剪出裁剪框区域，并缩放到目标尺寸
	 */
	public Bitmap clipBitmap(Bitmap b){
		Bitmap bmp = null;
		try {
			Rect rect = clipView.getClipRect();
			// Cuts a region of ClipView's size starting at its rectangle's corner, shifted down by
			// the status bar. For example, a rect top of 505 with a 50 px status bar starts the
			// cut at row 555.
			bmp = Bitmap.createBitmap(b, rect.left, rect.top + statusBarHeight, (int)clipView.getClipWidth(), (int)clipView.getClipHeight());
			if(bmp != null){
				// Scales the cut to the size requested through the intent. The screenshot b is
				// recycled afterwards because only the cut is kept.
				bmp = BitmapUtil.scaleImage(bmp, cropWidth, cropHeight, true);
			}
			if(b != null && !b.isRecycled()){
				b.recycle();
			}
		} catch (OutOfMemoryError e) {
			// On out of memory the result is null or the unscaled cut, depending on which step
			// failed.
			e.printStackTrace();
		}
		return bmp;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.picture_crop_rotate_iv:
				// Rotates the held bitmap a quarter turn and shows it in the gesture view.
				bitmap = MediaUtil.rotateBitmap(bitmap, 90);
				cropImageView.setImageBitmap(bitmap);
				break;
			case R.id.picture_crop_retake_rly:
				Intent intent = new Intent();
				intent.putExtra(INTENT_IS_CROP_CAMERA, cropCamera);
				setResult(RESULT_CODE_CAMERA, intent);
				finish();
				break;
			case R.id.picture_crop_save_tv:
				// Ignores the tap until the loader has delivered a bitmap, and after that bitmap
				// has been recycled.
				if(bitmap == null || bitmap.isRecycled()){
					return ;
				}
				String path = saveClippedBitmap();
				if(path != null){
					Intent intentSave = new Intent();
					intentSave.putExtra(RESULT_FILE_PATH, path);
					intentSave.putExtra(RESULT_SOURCE_FILE_PATH, sourcePath);
					setResult(RESULT_CODE_SUCCESS, intentSave);
					finish();
				} else {
					// Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
					finish();
				}
				break;
			case R.id.picture_crop_cancel_tv:
				finish();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_crop);
		readIntentExtras();
		initViews();
		bindClickListeners();
		loadImage();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles whichever bitmap was held last: the loaded, rotated or cropped one.
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
	}
	
}
