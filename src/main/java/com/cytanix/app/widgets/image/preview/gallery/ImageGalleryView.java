/*
 * Horizontal picture gallery that shares each gesture between paging and the selected page's
 * GestureImageView. Touches pass first through GalleryTouchListener and its GestureDetector, then
 * onTouchEvent, whose super call drives Gallery's own detector into the onScroll and onFling
 * overrides here. Those page only when the image fits the screen width or its edge has reached the
 * screen border, otherwise leaving the drag to the image. gestureState, touchHandled and
 * currentImageView are shared with the listener classes.
 */
package com.cytanix.app.widgets.image.preview.gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.heshan.jingwu.app.R;

import pl.droidsonroids.gif.GifImageView;

public class ImageGalleryView extends Gallery{
	/**
	 * Static, so shared by every gallery instance; true between ACTION_DOWN and ACTION_UP or
	 * ACTION_CANCEL.
	 */
	public static boolean touching;
	GestureImageView currentImageView = null;
	private GifImageView gifView = null;
	GestureDetector gestureDetector;
	/**
	 * Set from the image touch listener's result by GalleryTouchListener; while true, onFling
	 * never pages.
	 */
	boolean touchHandled = false;
	//手势的状态 0初始状态  1gallery翻页  2图片处理
	int gestureState = 0;
	private boolean paused = false;
	GalleryClickListener clickListener;
	
	public ImageGalleryView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor creates the gesture detector and installs the touch listener; the
	 * other two leave gestureDetector null.
	 */
	public ImageGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new GalleryGestureListener(this));
		setOnTouchListener(new GalleryTouchListener(this));
	}

	public ImageGalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	//设置点击监听
	public void setClickListener(GalleryClickListener clickListener){
		this.clickListener = clickListener;
	}

	/**
	 * Marks the gesture as paging (state 1), which keeps later multi-touch events from reaching
	 * the image until the gesture ends, then lets Gallery scroll by the given distance.
	 */
	private boolean scrollGallery(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY){
		gestureState = 1;
		super.onScroll(e1, e2, distanceX, distanceY);
		return true;
	}

	//手势分发到当前正在显示的view
	final boolean dispatchTouchToImage(MotionEvent event, View view) {
		//获取当前正在显示的条目
		View cView = getSelectedView();
		// Only a RelativeLayout page is searched for the image; any other selected view, or none,
		// yields false, and currentImageView is updated as a side effect.
		if(cView instanceof RelativeLayout){
			currentImageView = (GestureImageView)cView.findViewById(R.id.easy_image_loading_iv);
			boolean handled = false;
			if (currentImageView.getVisibility() == VISIBLE) {
				if (currentImageView.mGestureImageViewTouchListener != null) {
					handled = currentImageView.mGestureImageViewTouchListener.onTouch(view == null ? cView : view, event);
				}
			}
			return handled;
		}
		return false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		currentImageView = null;
		gifView = null;
		super.onDetachedFromWindow();
	}
	
	//gallery监听事件的处理
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		//如果手势不是图片处理状态,而且图片没有处理触摸
		if (!touchHandled&&gestureState != 2) {
			//获取当前正在显示的条目(图片)
			View cView = getSelectedView();
			if (cView instanceof RelativeLayout) {
				currentImageView = (GestureImageView)cView.findViewById(R.id.easy_image_loading_iv);
				
				float[] data = new float[9];
				currentImageView.getImageMatrix().getValues(data);
				float imageWidth = currentImageView.getRomateImageWidth();
				if (currentImageView.getVisibility() == VISIBLE && currentImageView.mGestureImageViewTouchListener != null) {
					int screenWidth = DeviceUtil.getScreenWidth(paused);
					//图片的宽度是否小于屏幕宽度
					if ((int)imageWidth <= screenWidth) {
						//速度向右大于200，或者图片要求翻到上一张
						if(velocityX>200||currentImageView.mGestureImageViewTouchListener.getIsTotBefore()){
							// Paging here never uses Gallery's fling: a rightward fling faster
							// than 200 scrolls a fixed -300, toward the previous page, and the
							// leftward case mirrors it with +300.
							return scrollGallery(e1, e2, -300, 0);
						} else if(velocityX<-200||currentImageView.mGestureImageViewTouchListener.getIsToNext()){
							return scrollGallery(e1, e2, 300, 0);
						}
					} else {
						//图片左右边距是否超出边界
						float left = data[Matrix.MTRANS_X];
						float right = left + imageWidth;

						Rect bounds = new Rect();
						currentImageView.getGlobalVisibleRect(bounds);
						//判断缩放后的图片到底是左还是右就要fling了
						if (velocityX > 0) {
							// For a zoomed image a rightward fling pages only when the image's
							// left edge sits right of the screen's left border, the view's visible
							// right edge falls short of the screen, or getIsTotBefore is true.
							if(left > 0 || bounds.right < DeviceUtil.getScreenWidth(paused) || currentImageView.mGestureImageViewTouchListener.getIsTotBefore()){
								if(velocityX > 200 || currentImageView.mGestureImageViewTouchListener.getIsTotBefore()){
									return scrollGallery(e1, e2, -300, 0);
								}
							}
						} else if (velocityX < 0) {
							if (bounds.left > 0 || right < DeviceUtil.getScreenWidth(paused) || currentImageView.mGestureImageViewTouchListener.getIsToNext()) {
								if (velocityX < -200 || currentImageView.mGestureImageViewTouchListener.getIsToNext()) {
									return scrollGallery(e1, e2, 300, 0);
								}
							}
						}
					}
				} else {
					// With no visible image or no image touch listener, speed alone decides, using
					// the same 200 threshold.
					if (velocityX > 200) {
						return scrollGallery(e1, e2, -300, 0);
					} else if (velocityX < -200) {
						return scrollGallery(e1, e2, 300, 0);
					}
				}
			}
		}
		// 其余情况不翻页
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// While the image owns the gesture (state 2) the gallery does not scroll.
		if(gestureState == 2){
			return false;
		}		
		boolean isScroll = true;
		//取到当前正在显示的imageview，判断图片的移动距离，是否超过屏幕, 超过则让gallery滚动；否则让imageview滚动
		View cView = getSelectedView();
		if(cView instanceof RelativeLayout){
			currentImageView = (GestureImageView)cView.findViewById(R.id.easy_image_loading_iv);
			float[] data = new float[9];
			currentImageView.getImageMatrix().getValues(data);
			float imageWidth = currentImageView.getRomateImageWidth();
			if (currentImageView.getVisibility() == VISIBLE && currentImageView.mGestureImageViewTouchListener != null) {
				int screenWidth = DeviceUtil.getScreenWidth(paused);
				//图片的横向宽度是否不超过屏幕
				if ((int)imageWidth <= screenWidth) {
					return scrollGallery(e1, e2, distanceX, distanceY);
				} else {
					//图片左右边距是否超出边界
					float left = data[Matrix.MTRANS_X];
					float right = left + imageWidth;
					
					Rect bounds = new Rect();
					currentImageView.getGlobalVisibleRect(bounds);
					//判断缩放后的图片到底是左还是右就要滚动了
					if(distanceX > 0 ){
						// Example with a 1080-pixel screen and a 2000-pixel-wide image:
						// translation -920 gives right 1080, so unless the visible rect's left is
						// positive or getIsToNext is true the drag stays with the image;
						// translation -1000 gives right 1000 and the gallery scrolls.
						if(bounds.left > 0 ||  right < DeviceUtil.getScreenWidth(paused) || currentImageView.mGestureImageViewTouchListener.getIsToNext()){
							return scrollGallery(e1, e2, distanceX, distanceY);
						}
					}else if(distanceX < 0 ){
						if(left > 0 || bounds.right < DeviceUtil.getScreenWidth(paused) || currentImageView.mGestureImageViewTouchListener.getIsTotBefore()){
							return scrollGallery(e1, e2, distanceX, distanceY);
						}								
					}
					// Returning false means the gallery does not scroll for this drag, leaving the
					// movement to the image.
					isScroll = false;
				}
			} else {
				// Without a visible image or its touch listener, or with a non-RelativeLayout page
				// below, every drag scrolls the gallery.
				return scrollGallery(e1, e2, distanceX, distanceY);
			}
		} else {
			return scrollGallery(e1, e2, distanceX, distanceY);
		}
		return isScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		//手势的处理
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			// This reset runs before super.onTouchEvent, so a fling Gallery reports on the same
			// ACTION_UP already sees state 0 and is gated by touchHandled alone.
			gestureState = 0;
			break;
		default:
			break;
		}
		
		//同时有两个以上触摸点
		if (event.getPointerCount() > 1 && gestureState != 1) {
			// 进入图片处理
			dispatchTouchToImage(event, null);
			// Multi-touch that starts before any paging hands the rest of the gesture to the
			// image, so onScroll and onFling stop paging until ACTION_UP or ACTION_CANCEL.
			gestureState = 2;
		} 
		//释放和取消还要处理
		else if(event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP){
			// The image also gets the final up or cancel event so its own gesture ends.
			dispatchTouchToImage(event, null);
		}
		
		return super.onTouchEvent(event);
	}

}
