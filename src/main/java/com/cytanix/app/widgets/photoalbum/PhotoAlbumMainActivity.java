/*
 * Runs a photo or video picker screen that swaps fragments for the folder list, the grid of one
 * folder's items, photo preview and video preview inside one container, and returns the chosen
 * items to the caller. Settings arrive as Intent extras, read once in onCreate before the views
 * and data are set up. Selection state lives in the AlbumManager controller; the fragments reach
 * it through the PhotoSelectionHost methods here. The title and bottom bars are redrawn from the
 * current view state on each setViewType call. Camera, crop and preview screens come back through
 * onActivityResult and feed their paths into the controller.
 */
package com.cytanix.app.widgets.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.media.MediaUtil;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoSelectionHost;
import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.app.widgets.photoalbum.directory.AlbumDirListener;
import com.cytanix.app.widgets.photoalbum.directory.AlbumDirPopup;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields written once in readIntentExtras stay fixed for the activity's life; state,
 * currentPosition and currentFolder change as the user moves between fragments.
 */
public class PhotoAlbumMainActivity extends CytanixActivity implements CompoundButton.OnCheckedChangeListener, PhotoSelectionHost, AlbumDirListener {

	private static final long serialVersionUID = 1L;

	/** title头初始化修改  */
	private TextView titleNameTv/*标题名*/, titleRightTv/*右侧字*/;
	/**
	 * The title checkbox shows its checked look through the compound drawable, not only through
	 * its checked state, so both are set together.
	 */
	private ImageView titleArrowIv/*标题名右侧下拉箭头*/, titleBackIv/*后退箭头*/;
	private CheckBox chooseCheckBox/*标题右侧多选框*/;
	private LinearLayout titleNameLayout;
	
	/** 底部状态修改 */
	private LinearLayout bottomLayout;
	private Button confirmBtn;
	private CheckBox originalCheckBox;
	private TextView previewTv;
	
	/** Fragment 切换*/
	/** FragmentManager  */
	private FragmentManager fragmentManager;
	/** FragmentTransaction  */
	private FragmentTransaction fragmentTransaction;	
	/** 照片主界面*/
	private PhotoMainFragment mainFragment;
	/** 照片选择 */
	private PhotoChooseFragment chooseFragment;
	/** 照片预览 */
	private PhotoPreviewFragment previewFragment;
	/** 视频预览 */
	private VideoPlayFragment videoPreviewFragment;
	/** 文件夹外层 */
	private AlbumDirPopup albumPopup;
	/** 控制器和消息处理*/
	private AlbumManager controller;
	private Handler handler;
	private final String tag = "PhotoAlbumMainActivity";

	private Drawable checkedIcon, normalIcon;
	
	/** 选择类型 */
	private int chooseType;
	private String cameraPath;
	/**
	 * Current view state, one of the STATE_ constants; updated only by setViewType and read by the
	 * title-name click and back handling.
	 */
	private int state;
	
	private int previewTvWidth;
	
	/**
	 * Index of the item shown in preview; fragments set it through setCurrentPosition, and both
	 * checkbox handlers look up their item by it.
	 */
	private int currentPosition;
	
	private AlbumBucket currentFolder;
	
	/** 裁剪 */
	private boolean needCrop;
	private int cropWidth, cropHeight;
	private boolean isCropCircle;
	
	/** 是否可以预览 */
	private boolean canPreview;
	
	/** 模式 */
	private int mode;
	/**
	 * MODE_MULTI is the only mode that shows the bottom bar; SINGLE_VIDEO_MODE is passed to
	 * setMode before preview.
	 */
	private static final int MODE_MULTI = 0;
	private static final int SINGLE_VIDEO_MODE = 1;
	/** 最大选中数量，0为不限制 */
	public int limitCount;
	
	/** 是否可以选择原图 */
	private boolean canChooseSource;
	
	/** 选择方式 */
	private static final String INTENT_TYPE_KEY = "intent_type_key";
	/** 模式 */
	private static final String INTENT_MODE_KEY = "intent_mode_key";
	/** 最大限制*/
	private static final String INTENT_LIMIT_COUNT_KEY = "intent_limit_count_key";
	/** 是否可以选择高清图片 */
	private static final String INTENT_IS_CAN_CHOOSE_SOURCE_KEY = "intent_is_can_choose_source_key";
	/** 是否可以预览，主要是表示单选与多选 */
	private static final String INTENT_IS_CAN_PREVIEW_KEY = "intent_is_can_preview_key"; 
	/** 是否裁剪 */
	private static final String INTENT_IS_NEED_CROP_KEY = "intent_is_need_crop_key";
	private static final String INTENT_IS_CROP_CIRCLE = "intent_is_crop_circle";
	private static final String INTENT_IS_FOR_WEBVIEW = "intent_is_for_webview";
	/** 裁剪相关 */
	private static final String INTENT_CROP_HEIGHT_KEY = "intent_crop_height_key";
	private static final String INTENT_CROP_WIDTH_KEY = "intent_crop_width_key";
	
	/** 选择类型：本地照片 */
	public static final int TYPE_LOCAL_PHOTO = 0x00;
	/** 请求码：裁剪&拍照 */
	private static final int REQUEST_CODE_CROP_AND_CAMERA = 980;
	/** 请求码：拍照 */
	private static final int REQUEST_CODE_CAMERA = 981;
	/** 请求码：本地预览 */
	private static final int REQUEST_CODE_PHOTO_PREVIEW = 982;
	
	/** 请求码：拍照摄像 */
	private static final int REQUEST_CODE_CAMERA_VIDEO = 984;
	
	/** 用于webView等回调 */
	private boolean forWebview;
	
	/**
	 * Must run after setContentView, since every field here comes from findViewById on that
	 * layout.
	 */
	private void initViews() {
		/** 标题修改 */
		titleNameTv = (TextView) findViewById(R.id.common_title_name_tv);
		titleArrowIv = (ImageView) findViewById(R.id.common_title_name_arrow_iv);
		titleBackIv = (ImageView) findViewById(R.id.common_title_back_iv);
		titleRightTv = (TextView) findViewById(R.id.common_title_right_tv);
		chooseCheckBox = (CheckBox) findViewById(R.id.photo_album_title_choose_chb);
		
		titleNameLayout = (LinearLayout) findViewById(R.id.common_title_name_lly);
		
		/** 底部 */
		bottomLayout = (LinearLayout) findViewById(R.id.photo_album_bottom_view_lly);
		originalCheckBox = (CheckBox) findViewById(R.id.photo_album_bottom_original_chb);
		previewTv = (TextView) findViewById(R.id.photo_album_preview_tv);
		confirmBtn = (Button) findViewById(R.id.photo_album_confirm_btn);
		
		previewTvWidth = previewTv.getLayoutParams().width;
		
		checkedIcon = getResources().getDrawable(R.drawable.chb_photo_choose_checked);
		// 这一步必须要做,否则不会显示.
		checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
		
		normalIcon = getResources().getDrawable(R.drawable.chb_photo_choose_normal);
		// 这一步必须要做,否则不会显示.
		normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(), normalIcon.getMinimumHeight());
		
	}
	
	/**
	 * 初始化监听器
	 * <p> 
	 */
	private void initListeners() {
		titleBackIv.setOnClickListener(this);
		titleRightTv.setOnClickListener(this);
		titleNameLayout.setOnClickListener(this);
		
		chooseCheckBox.setOnCheckedChangeListener(this);
		originalCheckBox.setOnCheckedChangeListener(this);
		
		previewTv.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 * <p> 
	 */
	private void initData() {
		// The handler is built on the main looper and handed to AlbumManager, so messages it gets
		// are handled on the UI thread.
		handler = new PhotoAlbumHandler(this, getMainLooper());

		fragmentManager = getSupportFragmentManager();
		// Shows the loading view before the controller is created; hiding it is left to other
		// code.
		showLoading(3);
		
		// isPhotoMode reads chooseType, so readIntentExtras must have run before this line.
		controller = new AlbumManager(this, isPhotoMode(), handler);
		
		// Sets the title and bottom bar for the folder list state without showing any fragment.
		setViewType(STATE_CHOOSE_DIR);		
	}
	
	final void showMainFragment() {
		setViewType(STATE_CHOOSE_DIR);
		showFragment(getMainFragment());
	}
	
	/**
	 * The four getters each create their fragment once and reuse it until onBackPressed nulls the
	 * field.
	 */
	private PhotoMainFragment getMainFragment() {
		if (mainFragment == null) {
			mainFragment = new PhotoMainFragment();
		}
		return mainFragment;
	}
	
	private PhotoChooseFragment getChooseFragment() {
		if (chooseFragment == null) {
			chooseFragment = new PhotoChooseFragment();
		}
		return chooseFragment;
	}
	
	private PhotoPreviewFragment getPreviewFragment() {
		if(previewFragment == null) {
			previewFragment = new PhotoPreviewFragment();
		}
		return previewFragment;
	}
	
	private VideoPlayFragment getVideoPlayFragment() {
		if(videoPreviewFragment == null) {
			videoPreviewFragment = new VideoPlayFragment();
		}
		return videoPreviewFragment;
	}
	
	/**
	 * 	数据完成后返回
	 * <p> 
	 */
	final void finishWithResult() {
		// Logs the size of each thumb, screen and raw file that exists on disk; empty or null
		// paths and missing files add nothing to the log line.
		for (AlbumLabels label : controller.getThumbnails()) {
			String info = "";
			if (label.thumbPath != null && !label.thumbPath.equals("")) {
				File check = new File(label.thumbPath);
				if (check.exists()) {
					info = "thumb.size = " + FileUtil.getFileSizeString(check.length());
				}
			}
			if (label.screenPath != null && !label.screenPath.equals("")) {
				File check = new File(label.screenPath);
				if (check.exists()) {
					info += "screen.size = " + FileUtil.getFileSizeString(check.length());
				}
			}
			if (label.rawPath != null && !label.rawPath.equals("")) {
				File check = new File(label.rawPath);
				if (check.exists()) {
					info += "raw.size = " + FileUtil.getFileSizeString(check.length());
				}
			}
			
			DebugUtil.printd(tag, info);
		}
		Intent backIntent = new Intent();
		// The thumbnail list goes back to the caller under "photo_album_choose_result" with
		// RESULT_OK.
		backIntent.putExtra("photo_album_choose_result",  controller.getThumbnails());
		setResult(RESULT_OK, backIntent);
		finish();
	}

	/**
	 * 展示文件夹
	 * <p> 
	 */
	private void showFolderPopup() {
		// A new popup is built on each call, and only when the controller has at least one folder.
		if (controller.getDirs().size() > 0) {
			albumPopup = new AlbumDirPopup(this, controller.getDirs(), this);
			albumPopup.showAsDropDown(titleNameTv);
		}
	}

	/**
	 * 隐藏文件夹
	 * <p> 
	 */
	private void dismissFolderPopup() {
		// Assumes albumPopup is not null; both callers check isShowing on a non-null popup first.
		albumPopup.dismiss();
		albumPopup = null;
	}

	/**
	 * 检查发送
	 * <p> 
	 */
	private void checkAndSend() {
		// With nothing selected, only a toast is shown, worded for photos or videos by mode.
		if (getSelectedCount() == 0) {
			if (isPhotoMode()) {
				toast(getResources().getString(R.string.photo_album_need_choose_to_send_photo));
			} else {
				toast(getResources().getString(R.string.photo_album_need_choose_to_send_video));
			}
		} else {
			sendSelected();
		}
	}

	/**
	 * 发送选择照片
	 * <p> 
	 */
	private void sendSelected() {
		// Copies the selected map's values; the order follows HashMap iteration, not the order the
		// user picked them.
		ArrayList<PhotoAlbumInfo> infos = new ArrayList<PhotoAlbumInfo>();
		for (Map.Entry<String, PhotoAlbumInfo> entry : getSelectedMap().entrySet()) {
			infos.add(entry.getValue());
		}
		sendPhotos(infos);
	}
	
	/**
	 * 开始相册
	 * @param activity
	 * @param requestCode
	 * @param type 选择类型
	 * @param mode 模式
	 * @param limitCount 最大限制
	 * @param canChooseSource 是否可以选择高清图片
	 * @param canPreview 是否可以调用预览
	 * @param isCrop 是否裁剪
	 * @param isCircle 是否圆形裁剪
	 * @param cropHeight 裁剪高度
	 * @param cropWidth 裁剪宽度
	 * <p> 
	 */
	public static void startFromActivity(Activity activity, int requestCode, int type, int mode, int limitCount, boolean canChooseSource, boolean canPreview, boolean isCrop, boolean isCircle, int cropHeight, int cropWidth,boolean forWebview) {
		// Extras not put here fall back to the defaults in readIntentExtras.
		Intent intent = new Intent(activity, PhotoAlbumMainActivity.class);
		intent.putExtra(INTENT_TYPE_KEY, type);
		intent.putExtra(INTENT_MODE_KEY, mode);
		intent.putExtra(INTENT_LIMIT_COUNT_KEY, limitCount);
		intent.putExtra(INTENT_IS_CAN_CHOOSE_SOURCE_KEY, canChooseSource);
		intent.putExtra(INTENT_IS_CAN_PREVIEW_KEY, canPreview);
		intent.putExtra(INTENT_IS_NEED_CROP_KEY, isCrop);
		intent.putExtra(INTENT_IS_CROP_CIRCLE, isCircle);
		intent.putExtra(INTENT_CROP_HEIGHT_KEY, cropHeight);
		intent.putExtra(INTENT_CROP_WIDTH_KEY, cropWidth);
		intent.putExtra(INTENT_IS_FOR_WEBVIEW, forWebview);
		activity.startActivityForResult(intent, requestCode);
	}
		
	private void showFragment(Fragment fragment) {
		// Each replace is added to the back stack, so a back press pops to the previous fragment.
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.photo_album_main_container_fly, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}
	
	/**
	 * 开始相册
	 * @param fragment
	 * @param requestCode
	 * @param type 选择类型
	 * @param mode 模式
	 * @param limitCount 最大限制
	 * @param canChooseSource 是否可以选择高清图片
	 * @param canPreview 是否可以调用预览，主要是来决定是单选还是多选
	 * @param isCrop 是否裁剪
	 * @param isCircle 是否圆形裁剪
	 * @param cropHeight 裁剪高度
	 * @param cropWidth 裁剪宽度
	 * <p> 
	 */
	public static void startFromFragment(Fragment fragment, int requestCode, int type, int mode, int limitCount, boolean canChooseSource, boolean canPreview, boolean isCrop, boolean isCircle, int cropHeight, int cropWidth) {
		// No webview extra is put here, so forWebview reads as false; the result goes to the
		// fragment's onActivityResult.
		Intent intent = new Intent(fragment.getActivity(), PhotoAlbumMainActivity.class);
		intent.putExtra(INTENT_TYPE_KEY, type);
		intent.putExtra(INTENT_MODE_KEY, mode);
		intent.putExtra(INTENT_LIMIT_COUNT_KEY, limitCount);
		intent.putExtra(INTENT_IS_CAN_CHOOSE_SOURCE_KEY, canChooseSource);
		intent.putExtra(INTENT_IS_CAN_PREVIEW_KEY, canPreview);
		intent.putExtra(INTENT_IS_NEED_CROP_KEY, isCrop);
		intent.putExtra(INTENT_IS_CROP_CIRCLE, isCircle);
		intent.putExtra(INTENT_CROP_HEIGHT_KEY, cropHeight);
		intent.putExtra(INTENT_CROP_WIDTH_KEY, cropWidth);
		fragment.startActivityForResult(intent, requestCode);
	}

	private void selectPhoto(PhotoAlbumInfo photo) {
		controller.addInfo(photo);
		chooseCheckBox.setCompoundDrawables(checkedIcon, null, null, null);
	}
	
	/**
	 * Marks the photo through markSource and shows the checked icon, so
	 * the title box stays checked.
	 */
	private void selectSource(PhotoAlbumInfo photo) {
		controller.markSource(photo);
		chooseCheckBox.setCompoundDrawables(checkedIcon, null, null, null);
	}
		
	/**
	 * Removes the path from the controller and switches the title checkbox to its unchecked icon.
	 */
	private void deselectPath(String path) {
		controller.removePhoto(path);
		chooseCheckBox.setCompoundDrawables(normalIcon, null, null, null);
	}
	
	/**
	 * setChecked(false) fires onCheckedChanged again when the box was checked.
	 */
	private void deselectSource(String path) {
		controller.unmarkSource(path);
		originalCheckBox.setChecked(false);
	}
	
	/**
	 * 更新界面信息
	 * <p> 
	 */
	private void updateTitleBar(int type) {
		// Folder list state: the name follows the mode, the arrow and checkbox are hidden, the
		// right text keeps its space while invisible, and the title can't be clicked.
		if (type == STATE_CHOOSE_DIR) {
			if (isPhotoMode()) {
				controller.setDirName(getResources().getString(R.string.photo_album_photo_choose));
			} else {
				controller.setDirName(getResources().getString(R.string.photo_album_camera_choose));
			}
			
			titleArrowIv.setVisibility(View.GONE);
			chooseCheckBox.setVisibility(View.GONE);
			
			titleRightTv.setVisibility(View.INVISIBLE);
			titleNameLayout.setEnabled(false);
			
			setTitlePath(controller.getDirName());
		} else if (type == STATE_CHOOSE_THUMB) {
			titleArrowIv.setVisibility(View.VISIBLE);
			chooseCheckBox.setVisibility(View.GONE);
			
			titleRightTv.setVisibility(View.VISIBLE);
			titleNameLayout.setEnabled(true);

		}else if(type == STATE_VIDEO) {
			titleArrowIv.setVisibility(View.GONE);
			chooseCheckBox.setVisibility(View.VISIBLE);
			
			titleRightTv.setVisibility(View.GONE);
		} else {
			titleArrowIv.setVisibility(View.GONE);
			chooseCheckBox.setVisibility(View.VISIBLE);
			
			titleRightTv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 更新底部状态
	 * <p> 
	 */
	private void updateBottomBar(int type) {
		// The bottom bar shows only in multi mode; the original box shows in photo or video
		// preview only when hasLimit (canChooseSource) is true.
		if (isMultiSelect()) {
			bottomLayout.setVisibility(View.VISIBLE);
			originalCheckBox.setVisibility(View.GONE);
			previewTv.setVisibility(View.VISIBLE);
			previewTv.setText(getResources().getString(R.string.preview));
			previewTv.setOnClickListener(this);
			
			if (type == STATE_PREVIEW_PHOTO) {
				previewTv.setVisibility(View.GONE);
				if (hasLimit()) {
					originalCheckBox.setVisibility(View.VISIBLE);
				}
			}
			if( type ==  STATE_VIDEO) {
				previewTv.setVisibility(View.VISIBLE);
				if (hasLimit()) {
					originalCheckBox.setVisibility(View.VISIBLE);
				}
			}
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 进入Activity 传递数据
	 * <p> 
	 */
	private void readIntentExtras() {
		// Defaults: local photo type, multi mode, no limit (0), preview allowed, no crop, 500 by
		// 500 crop size.
		chooseType = getIntent().getIntExtra(INTENT_TYPE_KEY, TYPE_LOCAL_PHOTO);
		mode = getIntent().getIntExtra(INTENT_MODE_KEY, MODE_MULTI);
		limitCount = getIntent().getIntExtra(INTENT_LIMIT_COUNT_KEY, 0);
		canChooseSource = getIntent().getBooleanExtra(INTENT_IS_CAN_CHOOSE_SOURCE_KEY, false);
		canPreview = getIntent().getBooleanExtra(INTENT_IS_CAN_PREVIEW_KEY, true);
		isCropCircle = getIntent().getBooleanExtra(INTENT_IS_CROP_CIRCLE, false);
		needCrop = getIntent().getBooleanExtra(INTENT_IS_NEED_CROP_KEY, false);
		cropHeight = getIntent().getIntExtra(INTENT_CROP_HEIGHT_KEY, 500);
		cropWidth = getIntent().getIntExtra(INTENT_CROP_WIDTH_KEY, 500);
		forWebview = getIntent().getBooleanExtra(INTENT_IS_FOR_WEBVIEW, false);
	}
	
	@Override
	public boolean isPhotoMode() {
		return chooseType == TYPE_LOCAL_PHOTO;
	}

	@Override
	public boolean isMultiSelect() {
		return mode == MODE_MULTI;
	}
	
	/**
	 * Returns canPreview as given by the caller.
	 */
	@Override
	public boolean isSingle() {
		return canPreview;
	}
	
	@Override
	public boolean isAlbumMode() {
		return needCrop;
	}

	@Override
	public boolean isCropCircle() {
		return this.isCropCircle;
	}

	/**
	 * Returns the crop width; getStartY returns the crop height.
	 */
	@Override
	public int getStartX() {
		return this.cropWidth;
	}

	@Override
	public int getStartY() {
		return this.cropHeight;
	}

	@Override
	public ArrayList<PhotoItem> getPhotos() {
		return controller.getPhotos();
	}

	/**
	 * Returns the controller's getSelectedPhotos list, which PhotoChooseFragment uses as its grid
	 * data.
	 */
	@Override
	public ArrayList<PhotoItem> getVideos() {
		return controller.getSelectedPhotos();
	}
	
	@Override
	public ArrayList<AlbumBucket> getAlbumDirs() {
		return controller.getDirs();
	}
	
	@Override
	public void setAlbumDir(AlbumBucket albumBucket) {
		this.currentFolder = albumBucket;
	}
	
	@Override
	public AlbumBucket getCurrentDir() {
		return this.currentFolder;
	}

	@Override
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	@Override
	public int getCurrentIndex() {
		return this.currentPosition;
	}
	
	@Override
	public HashMap<String, PhotoAlbumInfo> getSelectedMap() {
		return controller.getPhotoMap();
	}

	/**
	 * Returns canChooseSource, the flag that decides whether the original checkbox is shown.
	 */
	@Override
	public boolean hasLimit() {
		return canChooseSource;
	}

	/**
	 * 设置标题
	 * <p> 
	 */
	@Override
	public void setTitlePath(String titlePath) {
		titleNameTv.setText(titlePath);
	}
	
	/**
	 * 展示时滑动选择更新布局
	 * <p> 
	 */
	@Override
	public void setPathIndex(String path, int position) {
		// Only the page at currentPosition updates the bars, so calls for other pages are ignored.
		if (position == currentPosition) {
			chooseCheckBox.setEnabled(true);
			if (controller.hasPhoto(path)) {
				chooseCheckBox.setCompoundDrawables(checkedIcon, null, null, null);
			} else {
				chooseCheckBox.setCompoundDrawables(normalIcon, null, null, null);
			}
			// setChecked may fire onCheckedChanged; for a page already selected, that handler
			// returns early since hasPhoto is true.
			chooseCheckBox.setChecked(controller.hasPhoto(path));
			
			if (canChooseSource) {
				originalCheckBox.setEnabled(true);
				boolean checked = controller.isSourceMarked(path);
				// If the size can't be read, the error is logged and the label keeps its old text,
				// but the checked state is still set.
				try {
					String size = MediaUtil.formatFileSize(path);
					originalCheckBox.setText(getResources().getString(R.string.source_picture) + "(" + size + ")");
				} catch (Exception e) {
					DebugUtil.printe("Exception", "Exception:" + e);
				}
				originalCheckBox.setChecked(checked);
			}
		}
	}

	/**
	 * 标题右侧多选框显示选中图标
	 * <p> 
	 */
	@Override
	public void loadData() {
		chooseCheckBox.setCompoundDrawables(checkedIcon,null,null,null);
	}

	/**
	 * 标题右侧多选框显示未选中图标
	 * <p> 
	 */
	@Override
	public void cancelLoad() {
		chooseCheckBox.setCompoundDrawables(normalIcon,null,null,null);
	}
	
	@Override
	public void setInfoAt(PhotoAlbumInfo info, int position) {
		// 3 equals STATE_VIDEO and 2 equals STATE_PREVIEW_PHOTO; for 3, info.count is parsed as a
		// byte count, and Long.parseLong throws on text that isn't a number.
		if(position == 3) {
			previewTv.setVisibility(View.VISIBLE);
			previewTv.setText("视频大小：" + FileUtil.getFileSizeString(Long.parseLong(info.count)));
			previewTv.setEnabled(false);
			previewTv.setTextColor(getResources().getColor(R.color.black));
		} else if(position == 2) {
			originalCheckBox.setText(R.string.source_picture);
		}
		
	}
	
	@Override
	public void onDirSelected(AlbumBucket albumBucket) {
		setAlbumDir(albumBucket);
		controller.setDirInfo(albumBucket);
		titleNameTv.setText(controller.getDirName());
		titleArrowIv.setImageResource(R.drawable.ic_titlebar_down);
		controller.setDirKey(albumBucket.bucketId);
		
		getChooseFragment().refreshGrid();
		
		if (albumPopup != null && albumPopup.isShowing()) {
			dismissFolderPopup();
		}
	}

	/**
	 * 为空时回到文件夹列表，否则进入该文件夹
	 * <p> 
	 */
	@Override
	public void showDir(AlbumBucket albumBucket) {
		// A null folder returns to the folder list and refreshes it; otherwise the grid state is
		// set and the folder name becomes the title.
		if (albumBucket == null) {
			setViewType(STATE_CHOOSE_DIR);
			getMainFragment().refresh();
			notifyChanged();
		} else {
			setViewType(STATE_CHOOSE_THUMB);
			notifyChanged();
			setTitlePath(albumBucket.name);
		}
	}

	/**
	 * 发送照片
	 * <p> 
	 */
	public void sendPhotos(ArrayList<PhotoAlbumInfo> selectedPhotos) {
		// Photos go through loadAlbumInfos and videos through loadThumbnails; this method doesn't
		// hide the loading view.
		showLoading(1);
		if (isPhotoMode()) {
			controller.loadAlbumInfos(selectedPhotos);
		} else {
			controller.loadThumbnails(selectedPhotos);
		}
	}

	@Override
	public void loadPhoto(String path, long photoId) {
		// Photo mode loads full info unless the picker serves a webview, which loads a single
		// entry; video mode scans the path.
		if (isPhotoMode()) {
			if (!forWebview) {
				controller.loadPhotoInfo(path, photoId, false);
			} else {
				controller.loadSingleEntry(path);
			}
		} else {
			controller.scanDir(path);
		}
	}
	
	@Override
	public void notifyChanged() {
		// With 3 selected the button reads the send string then "(3)"; at 0 it is the plain send
		// string and preview is disabled.
		int selected = getSelectedCount();
		if (selected == 0) {
			confirmBtn.setText(R.string.send);
			previewTv.setEnabled(false);
		} else {
			confirmBtn.setText(getResources().getText(R.string.send) + "(" + selected + ")");
			previewTv.setEnabled(true);
		}
		
	}
	
	@Override
	public AlbumManager getHost() {
		return this.controller;
	}
	
	@Override
	public void addSelected(PhotoAlbumInfo info) {
		selectPhoto(info);
	}

	@Override
	public void removeSelected(String path) {
		deselectPath(path);
	}

	@Override
	public void clearSelected() {
		getMainFragment().refresh();
		notifyChanged();
	}

	@Override
	public void refreshAll() {
		originalCheckBox.setChecked(true);
	}
	
	@Override
	public void release() {
		originalCheckBox.setChecked(false);
	}
	
	@Override
	public void setViewType(int type) {
		// Sets state first, then redraws the title and bottom bar for that value.
		this.state = type;
		updateTitleBar(type);
		updateBottomBar(type);
	}
	
	@Override
	public void setStep(int step) {
		// Only the folder list and grid steps call setViewType; the video and preview steps just
		// swap the fragment.
		if( step == STATE_CHOOSE_DIR) {
			showFragment(getMainFragment());
			setViewType(step);
		} else if( step == STATE_CHOOSE_THUMB ) {
			showFragment(getChooseFragment());
			setViewType(step);
		} else if(step == STATE_VIDEO) {
			showFragment(getVideoPlayFragment());
		} else {
			showFragment(getPreviewFragment());
		}
	}
	
	@Override
	public void setMode(int mode) {
		// Records the value and has the controller rebuild its info list for that mode.
		this.selectedIndex = mode;
		controller.buildInfos(mode);
	}
	
	private int selectedIndex;
	
	@Override
	public String getSelectedDirId() {
		return controller.getSelectedDirId();
	}
	
	/**
	 * 已选数量
	 * <p> 
	 */
	public int getSelectedCount() {
		return controller.getCount();
	}

	
	/**
	 * 是否达到最大限制
	 * <p> 
	 */
	@Override
	public boolean canSelectMore() {
		boolean canSelectMore = true;
		// A limit of 0 means no limit; with limit 9 and 9 selected, this shows a toast and returns
		// false, so callers get a toast as a side effect.
		if (limitCount != 0 && getSelectedCount() >= limitCount) {
			if (isPhotoMode()) {
				toast(String.format(getResources().getString(R.string.photo_album_max_choose_hint), limitCount));
			} else {
				toast(String.format(getResources().getString(R.string.photo_album_max_video_choose_hint), limitCount));
			}
			canSelectMore =  false;
		}
		return canSelectMore;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 983 is checked before the other branches, so a preview or crop that returns
		// it is handled here whatever else the request was.
		if (resultCode == 983) {
			switch (requestCode) {
			// The cropped file path is loaded into the controller, with the loading view shown
			// first.
			case REQUEST_CODE_CROP_AND_CAMERA:
				String path = data.getStringExtra("media_crop_result");
				showLoading(1);
				controller.loadByDir(path);
				break;
			case REQUEST_CODE_PHOTO_PREVIEW:
				String photoPath = data.getStringExtra("picture_preview_result");
				boolean isSource = data.getBooleanExtra("picture_preview_result_is_source", false);
				long photoAlbumId = data.getLongExtra("picture_preview_photo_id_result", 0);
				showLoading(1);
				// Outside webview mode, the result's source flag and photo id are passed on;
				// webview mode loads only the path.
				if(!forWebview){
					controller.loadPhotoInfo(photoPath, photoAlbumId, isSource);
				}else{
					controller.loadSingleEntry(photoPath);
				}
				break;
			default:
				break;
			}
		} else if (requestCode == REQUEST_CODE_CROP_AND_CAMERA && resultCode == 99) {
			if (data != null) {
				// When the extra is true, the camera opens with a fresh path from getCameraPath,
				// which also stores it in cameraPath.
				boolean result = data.getBooleanExtra(INTENT_IS_CROP_CAMERA, false);
				if (result) {
					MediaNavigator.takePhoto(this, REQUEST_CODE_CAMERA, isCropCircle(), getCameraPath());
				}
			}
		} else if (requestCode == REQUEST_CODE_CAMERA && resultCode == -1) {
			if (cameraPath != null) {
				if (needCrop) {
					// Cropping returns under REQUEST_CODE_CROP_AND_CAMERA, which the 983 branch
					// above then loads.
					MediaNavigator.cropMedia(this, REQUEST_CODE_CROP_AND_CAMERA, isCropCircle, true, cameraPath, cropWidth, cropHeight);
				} else {
					showLoading(1);
					ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
					PhotoItem photo = new PhotoItem();
					photo.path = cameraPath;
					photos.add(photo);
					// The new photo opens in preview as a one-item list at index 0; the preview's
					// result comes back under REQUEST_CODE_PHOTO_PREVIEW.
					MediaNavigator.previewRecentAlbum(this, REQUEST_CODE_PHOTO_PREVIEW, 0, photos, canChooseSource);
				}
			}
			
		} else if(requestCode == REQUEST_CODE_CAMERA_VIDEO && resultCode == -1) {
			// The captured video path is scanned into the controller only outside webview mode.
			String path = data.getStringExtra("video_capture_path_result");
			showLoading(1);
			if(!forWebview){
				controller.scanDir(path);
			}
		} else if(resultCode == 98) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
			// A preview closed without a pick hides the loading shown before a new photo's preview.
			hideLoading();
		}
	}
	
	@Override
	public String getCameraPath() {
		// Each call builds a new path and overwrites cameraPath; the webview path is the image
		// folder plus a prefix, a time key and ".jpg".
		if(!forWebview){
			cameraPath = FilePath.getPictureCameraPath();
		}else{
			cameraPath = FilePath.getImagePath() + "baiyu_" + DateUtil.getNowtimeKeyStr() + ".jpg";
		}
		return cameraPath;
	}

	private static final String INTENT_IS_CROP_CAMERA = "intent_is_crop_camera";
	
	@Override
	public void onBackPressed() {
		// An open folder popup takes the back press on its own, without popping a fragment.
		if(albumPopup != null && albumPopup.isShowing()) {
			dismissFolderPopup();
		} else {
			// Nulling the visible fragment makes its getter build a new one next time.
			if(previewFragment != null && previewFragment.isVisible()) {
				previewFragment = null;
			} else if(chooseFragment != null && chooseFragment.isVisible()) {
				chooseFragment = null;
			}else if(videoPreviewFragment != null && videoPreviewFragment.isVisible()) {
				videoPreviewFragment = null;
			}
			// In the folder list state the activity finishes, and the back stack is still popped
			// below.
			if(state == STATE_CHOOSE_DIR) {
				finish();
			}
			// Both image caches are cleared on each back press the popup doesn't take.
			ImageLoader.getInstance().clearDiskCache();
			ImageLoader.getInstance().clearMemoryCache();
			super.onBackPressed();
		}

	}

	/** 进入状态 */
	private static final int STATE_CHOOSE_DIR = 0;
	/**
	 * These values are used both as view states and as the steps passed to setStep.
	 */
	private static final int STATE_CHOOSE_THUMB = 1;
	private static final int STATE_PREVIEW_PHOTO = 2;
	private static final int STATE_VIDEO = 3;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.photo_album_title_choose_chb:
			// Title checkbox: the item comes from the controller at currentPosition.
			PhotoAlbumInfo info = controller.getInfo(currentPosition);
			if (isChecked) {
				// An item already selected or past the limit returns early, so notifyChanged isn't
				// called.
				if (!controller.hasPhoto(info.path) && canSelectMore()) {
					// A video that isOversize rejects with a toast and isn't selected.
					if(!isPhotoMode() && info.isOversize()) {
						ToastUtil.toast("文件超过10M");
						return;
					}
					selectPhoto(info);
				} else {
					return;
				}
			} else { 	// 移除
				// Unchecking removes the item and clears its original mark.
				deselectPath(info.path);
				deselectSource(info.path);
			}
			break;
		case R.id.photo_album_bottom_original_chb:
			// Original checkbox: the item is read from the preview fragment's list, so that
			// fragment must exist.
			PhotoAlbumInfo photo = previewFragment.photos.get(currentPosition);
			if (isChecked) {
				// If the item isn't selected and the limit is reached, the box is set back to
				// false, which calls this handler again to clear the mark.
				if(!controller.hasPhoto(photo.path) && !canSelectMore()) {
					originalCheckBox.setChecked(false);
					return;
				}
				selectSource(photo);
			} else {
				deselectSource(photo.path);
			}
			break;
		}
		notifyChanged();
	}

	@Override
	public void onClick(View v) {
		// The base class sees the click first, then the switch handles this screen's views.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.common_title_back_iv: // 常用标题返回
			onBackPressed();
			// 优先回收图片
			ImageLoader.getInstance().clearDiskCache();
			ImageLoader.getInstance().clearMemoryCache();
			break;
		// Finishes without setResult, so the caller gets the default RESULT_CANCELED.
		case R.id.common_title_right_tv: // 标题右侧，关闭相册
			ImageLoader.getInstance().clearDiskCache();
			ImageLoader.getInstance().clearMemoryCache();
			finish();
			break;
		case R.id.common_title_name_lly:
			// The folder popup opens only in the grid state, and a second click closes it.
			if(state == STATE_CHOOSE_THUMB) {
				if (albumPopup != null && albumPopup.isShowing()) {
					dismissFolderPopup();
				} else {
					showFolderPopup();
				}
			}
			break;
		case R.id.photo_album_confirm_btn:
			checkAndSend();
			break;
		case R.id.photo_album_preview_tv:
			if (getSelectedCount() == 0) {
				toast(getResources().getString(R.string.photo_album_need_choose_to_preview));
			} else {
				// Preview starts at the first item; setMode(SINGLE_VIDEO_MODE) has the controller
				// rebuild its info list before the fragment swaps.
				currentPosition = 0;
				setMode(SINGLE_VIDEO_MODE);
				setCurrentPosition(currentPosition);
				if(isPhotoMode()) {
					setStep(STATE_PREVIEW_PHOTO);
				} else {
					setStep(STATE_VIDEO);
				}
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras must be read before initViews and initData, since initData and the bars it draws
		// depend on the mode and type.
		setContentView(R.layout.activity_photo_album_main);
		// 读取传递的数据
		readIntentExtras();
		// 初始化控件
		initViews();
		// 初始化监听器
		initListeners();
		// 初始化数据
		initData();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the controller and popup adapter and clears both image caches.
		super.onDestroy();
		controller.release();
		if (albumPopup != null) {
			albumPopup.clearAdapter();
		}
		ImageLoader.getInstance().clearDiskCache();
		ImageLoader.getInstance().clearMemoryCache();
	}
	
	/**
	 * 点击返回键处理
	 * <p> 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event is handled, so holding the key doesn't repeat it;
		// returning true stops the base class from handling the back key too.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
