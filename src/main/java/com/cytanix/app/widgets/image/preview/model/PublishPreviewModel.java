/*
 * Previews images chosen for publishing: it reads AlbumLabels from the bundle, shows each one from
 * a local file, and lets the user delete the current one with the title button. On back, it
 * returns the current list under the same key it was read from, so the caller receives the items
 * as they stand after any removals.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.image.preview.PreviewCallback;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.image.preview.listener.ImageDisplayListener;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 发布预览图片
 */
public class PublishPreviewModel extends AbsPicturePreviewModel<AlbumLabels> {

	public PublishPreviewModel(Context context, Handler handler, PreviewCallback callback, Intent intent) {
		super(context, handler, callback, intent);
	}

	public static final String INTENT_PUBLISH_PREVIEW_PATH_LIST_KEY = "intent_publish_preview_path_list";

	@Override
	protected void initData() {
	}

	@Override
	protected void onDestory() {
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parseBundleData() {
		mPicInfos = (ArrayList<AlbumLabels>) mBundle.getSerializable(INTENT_PUBLISH_PREVIEW_PATH_LIST_KEY);
	}

	@Override
	public void setRightBtn(ImageView rightBtn) {
		rightBtn.setVisibility(View.VISIBLE);
		// The delete icon pairs with clickTitleRightBtn, which removes the item at the shown
		// position.
		rightBtn.setImageResource(R.drawable.ic_titlebar_del);
	}

	@Override
	public void selectDisplayImage(int position, AlbumLabels label, GalleryItemHolder holder) {
		String path = "";
		if (!TextUtils.isEmpty(label.screenPath)) {
			path = label.screenPath;
		} else if (!TextUtils.isEmpty(label.rawPath)) {
			path = label.rawPath;
		} else if (!TextUtils.isEmpty(label.path)) {
			path = label.path;
		}
		ImageLoader.getInstance().displayImage("file://" + path, holder.image, mOptions, new ImageDisplayListener(position, holder));

	}

	@Override
	public void clickTitleRightBtn(int position) {
		removeItemByPos(position);
	}

	@Override
	public void doHandleBack() {
		Intent intent = new Intent();
		intent.putExtra(INTENT_PUBLISH_PREVIEW_PATH_LIST_KEY, mPicInfos);
		mCallback.deliverResult(intent);
	}

}
