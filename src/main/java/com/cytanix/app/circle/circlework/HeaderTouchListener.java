/*
 * Watches touches to slide the fragment's header in or out. Each move records the step from the
 * previous position. On release, headLayout's translationY is animated for 500 ms. If the last
 * step went up, the header moves down by its own height plus 10 dp; otherwise it returns to 0.
 */
package com.cytanix.app.circle.circlework;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.cytanix.nemo.util.DeviceUtil;

// 搜索头设置 点击触摸.
class HeaderTouchListener implements View.OnTouchListener{

	final CircleWorkFragment fragment;

	HeaderTouchListener(CircleWorkFragment fragment){
		this.fragment = fragment;
		this.downY = 0;
		this.lastY = 0;
	}

	/** 按下时的y坐标 */
	private float downY;
	/**	上次触摸的y坐标	 */
	private float lastY;
	/**	y坐标变化量	 */
	private float deltaY;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.downY = y;
				this.lastY = downY;
				this.deltaY = 0;
				break;
			case MotionEvent.ACTION_UP:
				ObjectAnimator objectAnimator = null;
				// Only the last move step counts. A move from y=300 to 280 gives -20 and hides the
				// header. A tap with no move leaves 0 and brings the header back.
				if(deltaY < 0){
					objectAnimator = ObjectAnimator.ofFloat(fragment.headLayout, "translationY",
							fragment.headLayout.getTranslationY()
							, DeviceUtil.dip2px(10.0f) + fragment.headLayout.getHeight());
				}else{
					objectAnimator = ObjectAnimator.ofFloat(fragment.headLayout, "translationY", fragment.headLayout.getTranslationY(), 0);
				}
				objectAnimator.setDuration(500);
				objectAnimator.start();
				objectAnimator.setInterpolator(AnimationUtils.loadInterpolator(fragment.context, android.R.interpolator.linear));
				break;
			case MotionEvent.ACTION_MOVE:
				float y1 = event.getY();
				// Measured from the previous event rather than from downY, so the direction
				// reflects only the latest movement.
				float deltaY = y1 - lastY;
				lastY = y1;
				this.deltaY = deltaY;
				break;
		}

		// 返回 false, 不消耗事件, 让 listView 继续处理
		return false;
	}
}
