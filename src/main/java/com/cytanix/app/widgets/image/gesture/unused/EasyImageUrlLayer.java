/*
 * An abstract pager layer that fixes the page view to EasyImageLoadingView and leaves URL loading,
 * page loading and readiness to subclasses.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.content.Context;
import android.util.AttributeSet;

public abstract class EasyImageUrlLayer<T> extends AbsEasyImageUrlLayer<T> {

	public EasyImageUrlLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public AbsEasyImageLoadingView createItemView(Context ctx) {
		return new EasyImageLoadingView(ctx);
	}

}
