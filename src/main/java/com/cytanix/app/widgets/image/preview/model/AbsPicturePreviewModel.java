/*
 * Base for a preview data source: it reads its bundle from the launching Intent, holds the picture
 * list the gallery adapter shows, and reports results and removals through a PreviewCallback.
 * Subclasses parse the bundle, build mPicInfos in initData, load each page in selectDisplayImage
 * and release their own lists in onDestory; the optional view hooks do nothing, and
 * isSingleTapClose and isCanRotate return true by default.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytanix.app.widgets.image.preview.PreviewCallback;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.image.preview.gallery.ImageGalleryView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPicturePreviewModel<T> {
	
	protected final String TAG = "PicturePreviewModel";
	protected Context mContext;
	protected Handler mHandler;
	protected PreviewCallback mCallback;
	protected Bundle mBundle;
	protected ArrayList<T> mPicInfos;
	protected DisplayImageOptions mOptions;
	
	private InitDataTask mTask;
	
	public AbsPicturePreviewModel(Context context, Handler handler, PreviewCallback callback, Intent intent) {
		this.mContext = context;
		this.mHandler = handler;
		this.mCallback = callback;		
		this.mBundle = intent.getBundleExtra("intent_bundle_data_key");
		
		// parseBundleData runs inside this constructor, before a subclass's field initializers, so
		// a subclass field given an initializer would overwrite what it parsed; mBundle is null
		// when the Intent lacks that extra.
		parseBundleData();
		initImageOption();
	}

	protected abstract void parseBundleData();
	
	private void initImageOption() {
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).
				cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).
				build();
	}

	public final void beginInitData(){
		// Each call replaces mTask with a new InitDataTask; destory cancels only the most recent
		// one.
		mTask = new InitDataTask(this);
		mTask.execute();
	}
	
	protected abstract void initData();
	
	public void setOnItemLongClickListener(ImageGalleryView mGallery){
		//DO Nothing
	};
	
	public void updateBottomView(LinearLayout bottomLayout, int currentItem){
		//DO Nothing
	}
	
	public void initBottomView(LinearLayout bottomLayout){
		//DO Nothing
	}
	
	public abstract void selectDisplayImage(int position, T t, GalleryItemHolder holder);
	
	public boolean isSingleTapClose(){
		return true;
	}
	
	/**
	 * 点击右上角顶部View
	 */
	public abstract void clickTitleRightBtn(int currentItem);
	
	/**
	 * 设置右上顶部View
	 */
	public abstract void setRightBtn(ImageView bottomLayout);
	
	/**
	 * 控制这个，决定图层是否可以旋转
	 */
	public boolean isCanRotate(){
		return true;
	}

	public void destory(){
		if(mTask != null){
			mTask.cancel(true);
			mTask = null;
		}
		if(mPicInfos != null){
			mPicInfos.clear();
			mPicInfos = null;
		}
		// The subclass hook runs last, after the shared list is already cleared and nulled.
		onDestory();
	}
	
	protected abstract void onDestory();

	public void doHandleBack(){
		mCallback.onResult(null);
	}
	
	/**
	 * 删除图片
	 */
	protected final void removeItemByPos(int currentItem){
		mPicInfos.remove(currentItem);
		if(mPicInfos.size() > 0){
			// Removing the last entry moves the index back: with 3 pictures, removing index 2
			// leaves size 2, so 2 becomes 1 before onItemRemoved; removing the only picture calls
			// doHandleBack, which sends a null result.
			if(currentItem == mPicInfos.size()){
				currentItem = mPicInfos.size() -1;
			}
			mCallback.onItemRemoved(currentItem);
		}else{
			doHandleBack();
		}
	}
	
	public int getPicListSize(){
		return mPicInfos.size();
	}
	
	public List<T> getPicInfoList(){
		return mPicInfos;
	}
	
}
