/*
 * Preview model for the pictures of one photo album directory. The directory id and the
 * source-choice flag come from the bundle; initData queries that directory's items newest first
 * and mirrors each into a PhotoAlbumInfo at the same index, so page positions index both lists.
 * Confirming the right title button returns the current picture's path, id and original-image
 * checkbox state through the callback.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytanix.app.widgets.image.preview.PreviewCallback;
import com.cytanix.app.widgets.image.preview.listener.ImageDisplayListener;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * 专辑图片大图预览
 *
 */
public class AlbumPreviewModel extends AbsPicturePreviewModel<PhotoAlbumInfo>{
	
	/**  存储相册ID **/
	public static final String INTENT_ALBUM_DIR_ID_KEY = "intent_album_dir_id_key";
	/**  存储可否选择原图 **/
	public static final String INTENT_ALBUM_IS_CAN_CHOOSE_SOURCE = "intent_album_is_can_choose_source";
	
	private String mDirId;
	private ArrayList<PhotoItem> mImageInfos;
	
	private CheckBox mOriginalChb; 
	private boolean mIsCanChooseSource;
	
	/** 专辑图片的显示选项 **/
	private DisplayImageOptions mAlbumOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).
			showImageOnFail(R.drawable.ic_image_load_failure).
			cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).
			build();

	public AlbumPreviewModel(Context context, Handler handler,
			PreviewCallback callback, Intent intent) {
		super(context, handler, callback, intent);
	}

	@Override
	public void clickTitleRightBtn(int currentItem) {
		String source = mImageInfos.get(currentItem).path;
		// The checkbox exists only when source choice is allowed and initBottomView has run;
		// otherwise the result reports false.
		boolean isSource = mOriginalChb!=null ? mOriginalChb.isChecked() : false;
		mCallback.onResult(source, mImageInfos.get(currentItem).id, isSource);
	}

	@Override
	protected void parseBundleData() {
		mDirId = mBundle.getString(INTENT_ALBUM_DIR_ID_KEY);
		// Source choice defaults to off when the key is absent.
		mIsCanChooseSource = mBundle.getBoolean(INTENT_ALBUM_IS_CAN_CHOOSE_SOURCE, false);
	}

	@Override
	protected void onDestory() {
		if(mImageInfos != null){
			mImageInfos.clear();
			mImageInfos = null;
		}
	}

	@Override
	public void setRightBtn(ImageView rightBtn) {
		rightBtn.setVisibility(View.VISIBLE);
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
			// This uses mOriginalChb whenever the flag is set, so initBottomView must run first;
			// each page change clears the original-image choice.
			mOriginalChb.setChecked(false);
			mOriginalChb.setText(R.string.source_picture);
		}
	}

	@Override
	protected void initData() {
		// Sorted by DATE_MODIFIED descending, so position 0 is the most recently modified picture.
		mImageInfos = AlbumBucket.queryBucketItems(mContext, mDirId, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		mPicInfos = new ArrayList<PhotoAlbumInfo>();
		for (int i = 0; i < mImageInfos.size(); i++) {
			PhotoAlbumInfo info = new PhotoAlbumInfo();
			info.path = mImageInfos.get(i).path;
			// The item's id is stored in the size field; clickTitleRightBtn reads the id from
			// mImageInfos instead.
			info.size = mImageInfos.get(i).id;
			mPicInfos.add(info);
		}
	}

	@Override
	public void selectDisplayImage(final int position, PhotoAlbumInfo t, final GalleryItemHolder holder) {
		ImageLoader.getInstance().displayImage("file:///"+mPicInfos.get(position).path, holder.image, mAlbumOptions, new ImageDisplayListener(position, holder));
	}

}
