/*
 * Edits the current account's photo wall in a grid. initPage builds the image options and adapter
 * and loads the photos with SWIPE_WAVE_TRIP_WATER. A photo chosen in the album result (request
 * code 250) is uploaded into the first free slot, while deletePhoto and submitPrivacy send their
 * own requests. photoChanged decides whether leaving, by the back icon or the back key, reports
 * RESULT_OK to the caller.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;

public class SwipeEditPhotoActivity extends CytanixActivity {

	private TextView titleTv;
	private ImageView leftIv;
	private MeasureGridView photoGrid;
	protected DisplayImageOptions displayOptions;
	PhotoGridAdapter photoAdapter;

	/**
	 * Read only by finishWithResult; while false the caller gets the default canceled result.
	 */
	boolean photoChanged = false;

	/**
	 * The album pick being uploaded; it is cleared when its files fail the checks.
	 */
	AlbumLabels selectedPhoto;

	private void initViews() {
		leftIv = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.swipe_edit_photo);

		photoGrid = (MeasureGridView) findViewById(R.id.photo_gv);
	}

	private void uploadPhoto(int position) {
		boolean valid = true;
		showLoading(1);
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(5, mApplication.getAccountCode());
		requestMap.put(662, 1L);
		// The slot is encoded as 8192 plus 256 per position: position 2 gives 8704, and position 9
		// gives 10496.
		int settingKeys = 8192 + (position * 256);
		requestMap.put(-30457, settingKeys);
		// The thumbnail bytes are read only when thumbPath is non-empty and a file exists at path.
		if (selectedPhoto.thumbPath.equals("") || (!new File(selectedPhoto.path).exists())) {
			
			valid = false;
		} else {
			requestMap.put(264, FileUtil.getBytes(selectedPhoto.thumbPath));
		}
		// When the first check has already failed, the full-size check is skipped. Otherwise path
		// must be non-empty and exist for its bytes to be added.
		if (!valid) {
		} else if ((!selectedPhoto.path.equals("")) && new File(selectedPhoto.path).exists()) {
			valid = true;
			requestMap.put(-32761, FileUtil.getBytes(selectedPhoto.path));
		} else {
			valid = false;
		}
		// Loading was shown at the start, so this failing exit hides it again before returning.
		if (!valid) {
			selectedPhoto = null;
			ToastUtil.toast("添加图片失败!");
			hideLoading();
			return;
		}
		submit(0, InsInfo.INFO_SET_PLAYER_PHOTO_WALL, requestMap, new PhotoAddCallback(
				this, position));
	}

	void deletePhoto(long photoCode) {
		showLoading(1);
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(5, photoCode);
		submit(0, InsInfo.INFO_DEL_PLAYER_PHOTO_WALL, requestMap,
				new PhotoDeleteCallback(this, photoCode));
	}

	/**
	 * A requestCode of 0 opens the screen without waiting for a result.
	 */
	public static void start(Activity activity, int requestCode) {
		
		Intent intent = new Intent(activity, SwipeEditPhotoActivity.class);
		if (0 != requestCode) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}
	}

	void submitPrivacy(boolean on) {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(739, 1L);
		// On is sent as 1 and off as 0.
		requestMap.put(660, on ? 1L : 0L);
		submit(0, InsSwipe.SWIPE_WAVE_TRIP_SET, requestMap, new EmptyPhotoCallback(this));
	}

	private void bindClicks() {
		leftIv.setOnClickListener(this);
	}

	private void initPage() {
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_swipe_image_loading).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		photoAdapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		loadPhotos();
	}

	private void loadPhotos() {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(5, mApplication.getAccountCode());
		showLoading(1);
		submit(0, InsSwipe.SWIPE_WAVE_TRIP_WATER, requestMap, new EditPhotoListCallback(this));
	}

	private void finishWithResult() {
		if (photoChanged) {
			setResult(Activity.RESULT_OK);
		}
		finish();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
			// Only the first chosen photo is used; any others in the list are ignored.
			ArrayList<AlbumLabels> photos = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
			if (photos != null && photos.size() > 0) {
				selectedPhoto = photos.get(0);

				// first free slot, 9 when every slot is taken
				int i;
				// With photos in slots 0, 1 and 3, the search stops at i = 2.
				for (i = 0; i < 9; i++) {
					boolean find = false;
					for (PhotoItem photo : photoAdapter.photos) {
						if (photo.count == i) {
							find = true;
							break;
						}
					}
					if (!find) {
						break;
					}
				}
				uploadPhoto(i);
			} else {
				ToastUtil.toast("获取图片失败!");
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finishWithResult();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_edit_photo);
		initViews();
		bindClicks();
		initPage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
