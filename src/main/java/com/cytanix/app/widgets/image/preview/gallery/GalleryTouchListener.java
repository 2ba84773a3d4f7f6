/*
 * While exactly one gallery item is on screen, tracks press state in the static touching flag and
 * forwards each event to the selected image, saving whether it was handled in touchHandled, which
 * gates onFling. Every event then goes to the gallery's GestureDetector, and a true result stops
 * the framework from calling the view's onTouchEvent.
 */
package com.cytanix.app.widgets.image.preview.gallery;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {
	final ImageGalleryView gallery;
	
	GalleryTouchListener(final ImageGalleryView gallery){
		this.gallery = gallery;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(gallery.getLastVisiblePosition() == gallery.getFirstVisiblePosition()){
			// 标识是否有触屏事件
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ImageGalleryView.touching = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				ImageGalleryView.touching = false;
				break;
			default:
				break;
			}
			if (event.getPointerCount() == 1) {
				gallery.touchHandled = gallery.dispatchTouchToImage(event, v);
			} else if (gallery.gestureState != 1) {
				gallery.touchHandled = gallery.dispatchTouchToImage(event, v);
			}
		}
		return gallery.gestureDetector.onTouchEvent(event);
	}
}
