/*
 * One-shot layout listener. Once the background image is laid out, it stores that image's height
 * in the adapter's iconSize and makes the head icon a square of that size, so later cells skip
 * measuring.
 */
package com.cytanix.app.weel.havst;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class WeelHavstIconSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final WeelHavstAdapter adapter;
	final WeakReference bgRef;
	final ViewGroup.LayoutParams params;
	final WeakReference headRef;

	WeelHavstIconSizeListener(WeelHavstAdapter adapter, WeakReference bgRef, ViewGroup.LayoutParams params,
			WeakReference headRef) {
		this.adapter = adapter;
		this.bgRef = bgRef;
		this.params = params;
		this.headRef = headRef;
	}

	public void onGlobalLayout() {
		// If the background view has already been collected, nothing happens.
		if (bgRef.get() != null) {
			((ImageView) bgRef.get()).getViewTreeObserver().removeGlobalOnLayoutListener(this);
			adapter.iconSize = ((ImageView) bgRef.get()).getHeight();
			params.width = adapter.iconSize;
			params.height = adapter.iconSize;
			((ImageView) headRef.get()).setLayoutParams(params);
		}
	}
}
