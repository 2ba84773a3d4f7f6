/*
 * Preview model for a recently used picture list passed in the bundle as serialized PhotoItem
 * objects. initData mirrors each item into a PhotoAlbumInfo at the same index, pages load through
 * ThumbUris.albumRawUri with the base display options, and confirming the right title button
 * returns the current item's path, id and original-image checkbox state.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.image.preview.PreviewCallback;
import com.cytanix.app.widgets.image.preview.listener.ImageDisplayListener;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 最近使用图片大图预览
 *
 */
public class AlbumRecentlyPreviewModel extends AbsPicturePreviewModel<PhotoAlbumInfo>{
	/**  存储最近使用图片列表 **/
	public static final String INTENT_ALBUM_RECENTLY_PATH_LIST_KEY = "intent_album_recently_path_list";
	/**  存储可否选择原图 **/
	public static final String INTENT_ALBUM_IS_CAN_CHOOSE_SOURCE = "intent_album_is_can_choose_source";
	
	private ArrayList<PhotoItem> mImageList;
	
	private CheckBox mOriginalChb; 
	private boolean mIsCanChooseSource;

	public AlbumRecentlyPreviewModel(Context context, Handler handler,
			PreviewCallback callback, Intent intent) {
		super(context, handler, callback, intent);
	}

	@Override
	public void clickTitleRightBtn(int currentItem) {
		String sourcePath = mImageList.get(currentItem).path;
		// The checkbox exists only if source choice was allowed and initBottomView ran; otherwise
		// the result reports false.
		boolean isSource = mOriginalChb != null ? mOriginalChb.isChecked() : false;
		mCallback.onResult(sourcePath, mImageList.get(currentItem).id, isSource);
	}

	@Override
	protected void parseBundleData() {
		mImageList = (ArrayList<PhotoItem>) mBundle.getSerializable(INTENT_ALBUM_RECENTLY_PATH_LIST_KEY);
		mIsCanChooseSource = mBundle.getBoolean(INTENT_ALBUM_IS_CAN_CHOOSE_SOURCE, false);
		// A missing list becomes an empty one, so initData builds an empty picture list instead of
		// failing on null.
		if(mImageList == null){
			mImageList = new ArrayList<PhotoItem>();
		}
	}

	@Override
	protected void onDestory() {
		if(mImageList != null){
			mImageList.clear();
			mImageList = null;
		}
	}

	@Override
	public void setRightBtn(ImageView rightBtn) {
		rightBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {		
		//封装大图预览数据
		mPicInfos = new ArrayList<PhotoAlbumInfo>();
		// Iterates in bundle order, so page positions match the list the caller passed.
		for (PhotoItem item : mImageList) {
			PhotoAlbumInfo info = new PhotoAlbumInfo();
			info.path = item.path;
			// As in the album model, the id travels in the size field, and positions line up with
			// mImageList for clickTitleRightBtn.
			info.size = item.id;
			mPicInfos.add(info);
		}
	}

	@Override
	public void selectDisplayImage(int position, PhotoAlbumInfo imageInfo, final GalleryItemHolder holder) {
		// Uses the base mOptions, which shows a loading drawable but sets no failure drawable.
		ImageLoader.getInstance().displayImage(ThumbUris.albumRawUri(mPicInfos.get(position).path), holder.image, mOptions, new ImageDisplayListener(position, holder));
	}
	
	@Override
	public boolean isSingleTapClose() {
		return false;
	}
	
	@Override
	public void initBottomView(LinearLayout bottomLayout) {
		if(mIsCanChooseSource){
			View mOriginalLayout = LayoutInflater.from(mContext).inflate(R.layout.include_photo_album_preview_bottom_view, null);
			mOriginalChb = (CheckBox) mOriginalLayout.findViewById(R.id.photo_album_bottom_original_chb);
			mOriginalChb.setText(R.string.source_picture);
			bottomLayout.addView(mOriginalLayout);
		}
	}
	
	@Override
	public void updateBottomView(LinearLayout bottomLayout, int currentItem) {
		if(mIsCanChooseSource){
			// Requires initBottomView to have created the checkbox when the flag is on; each page
			// change unchecks it.
			mOriginalChb.setChecked(false);
			mOriginalChb.setText(R.string.source_picture);
		}
	}
}
