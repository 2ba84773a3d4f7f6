/*
 * Gesture callbacks for ImageGalleryView: a double tap starts a zoom on the selected page's
 * GestureImageView, and a confirmed single tap is passed to the gallery's click listener. It
 * writes the gallery's package-private currentImageView, so the gallery's own touch handling works
 * on the same image.
 */
package com.cytanix.app.widgets.image.preview.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.heshan.jingwu.app.R;

class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageGalleryView gallery;
	
	GalleryGestureListener(final ImageGalleryView gallery){
		this.gallery = gallery;
	}
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		//必须是单张图片
		if(gallery.getLastVisiblePosition() == gallery.getFirstVisiblePosition()){
			//获取当前正在显示的条目
			View view = gallery.getSelectedView();
			if(view instanceof RelativeLayout){
				gallery.currentImageView = (GestureImageView)view.findViewById(R.id.easy_image_loading_iv);
				if (gallery.currentImageView.getVisibility() == View.VISIBLE) {
					if (gallery.currentImageView.mGestureImageViewTouchListener != null) {
						gallery.currentImageView.mGestureImageViewTouchListener.startZoom(event);
					}
				}
			}
		}
		
		// Returning true for every double tap makes GestureDetector report the event handled, even
		// when no zoom started.
		return true;
	}
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		//单击回调
		if(gallery.clickListener != null){
			gallery.clickListener.onSingleTap();
			return true;
		}
		return false;
	}
}
