/*
 * A frame layout that pairs a gesture image view with a loading indicator and progress text,
 * filled in by the subclass's initViews, which both constructors call right after super. setImage
 * switches the view between a loading state and a loaded state and always hands the bitmap to the
 * image view. When loaded, it hides the indicator and text, clears the text and resets progress to
 * 0; otherwise it shows them.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.image.gesture.EasyGestureImageView;

import java.lang.ref.WeakReference;

/**
 * pager元素视图
 */
public abstract class AbsEasyImageLoadingView extends FrameLayout {

	private final String logTag = "BaseEasyImageLoadingView";
	/** 手势view */
	public EasyGestureImageView imageView;
	/** loading view */
	public View loadingView;
	/** 进度 */
	public TextView progressText;
	/** 加载完毕 */
	public boolean loaded = false;
	public boolean ready = false;
	/** 加载进度 */
	public int progress = 0;
	/** 默认活动状态 */
	public boolean active = true;

	public Context context;

	public AbsEasyImageLoadingView(Context context) {
		super(context);
		this.context = new WeakReference<Context>(context).get();
		// initViews runs before any subclass field initializers, and it must assign imageView,
		// loadingView and progressText, or setImage and setProgressClickListener will throw
		// NullPointerException.
		initViews();
	}

	public AbsEasyImageLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = new WeakReference<Context>(context).get();
		initViews();
	}

	public abstract void initViews();

	public void setImage(Bitmap image, boolean loaded) {
		this.loaded = loaded;
		if (loaded) {
			loadingView.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
			progressText.setText("");
			progress = 0;
		} else {
			DebugUtil.printe(logTag, "setImageBitmap thumb");
			loadingView.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
		}
		imageView.setImageBitmap(image);
	}

	public void setProgressClickListener(OnClickListener listener) {
		OnClickListener clickListener = new WeakReference<View.OnClickListener>(listener).get();
		progressText.setOnClickListener(clickListener);
	}

}
