/*
 * One-shot layout listener that makes a grid cell's head image square, using the measured height
 * of its background image. The height goes into the adapter's shared imageSize, so cells bound
 * after that are sized directly and skip this listener.
 */
package com.cytanix.app.pool.action;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final SaltFishGridAdapter adapter;
	final WeakReference bgRef;
	final ViewGroup.LayoutParams params;
	final WeakReference headRef;
	
	ImageLayoutListener(SaltFishGridAdapter adapter,WeakReference bgRef,ViewGroup.LayoutParams params,WeakReference headRef) {
		this.adapter = adapter;
		this.bgRef = bgRef;
		this.params = params;
		this.headRef = headRef;
	}
	
	@Override
	public void onGlobalLayout() {
		// The listener removes itself before resizing, because the setLayoutParams call below
		// requests another layout pass that would otherwise run it again. If the background has
		// already been collected, nothing happens.
		if (bgRef.get() != null) {

			((ImageView)bgRef.get()).getViewTreeObserver().removeGlobalOnLayoutListener(this);


			//使用全部的高度
			adapter.imageSize = ((ImageView)bgRef.get()).getHeight();
			// The same height is used for both sides; for example, a background 120 px tall gives
			// a head of 120 by 120.
			params.width = adapter.imageSize;
			params.height = adapter.imageSize;
			((ImageView)headRef.get()).setLayoutParams(params);

		}
	}

}
