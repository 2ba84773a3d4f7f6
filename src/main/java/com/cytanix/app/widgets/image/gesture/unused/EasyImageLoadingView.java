/*
 * A loading view that inflates its layout resource into itself and finds the gesture image view,
 * loading container and progress text by id.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cytanix.app.widgets.image.gesture.EasyGestureImageView;
import com.cytanix.heshan.jingwu.app.R;

/**
 * pager元素视图
 */
public class EasyImageLoadingView extends AbsEasyImageLoadingView {

	public EasyImageLoadingView(Context context) {
		super(context);
	}

	public EasyImageLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initViews() {
		// context is the field the superclass constructor sets before it calls initViews;
		// attaching to root makes the inflated children children of this frame.
		LayoutInflater.from(context).inflate(R.layout.view_easy_image_loading, this, true);
		// If any of these ids is missing from the layout, the field stays null and later calls
		// fail.
		imageView = (EasyGestureImageView) findViewById(R.id.easy_image_loading_iv);
		loadingView = findViewById(R.id.easy_image_loading_lly);
		progressText = (TextView) findViewById(R.id.easy_image_loading_progress_tv);
	}

}
