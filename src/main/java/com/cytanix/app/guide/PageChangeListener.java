/*
 * Tracks the page the guide is on and drives its visuals and timing. onPageSelected stores the
 * index in the activity. onPageScrolled reads that index to slide the selected indicator and to
 * blend the root background between neighbouring page colours. onPageScrollStateChanged starts or
 * cancels the delayed move to the main screen once scrolling stops.
 */
package com.cytanix.app.guide;

import android.animation.ArgbEvaluator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RelativeLayout;

/**
 * ViewPager的页面变化监听类
 */
class PageChangeListener implements OnPageChangeListener {

	final GuidePageActivity activity;
	private ArgbEvaluator evaluator;

	public PageChangeListener(GuidePageActivity activity) {
		this.activity = activity;
		evaluator = new ArgbEvaluator();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 滑动停止
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// 停在最后一页时延时跳转主页
			if (activity.pageIndex == activity.pageImages.length - 1) {
				activity.handler.removeMessages(GuidePageActivity.GUIDE_KEY);
				// On the last page, once scrolling stops, GUIDE_KEY is queued 2500 ms later; any
				// earlier message is removed first, so only one is pending.
				activity.handler.sendEmptyMessageDelayed(GuidePageActivity.GUIDE_KEY, 2500);
			} else {
				// Stopping on any other page cancels a pending jump.
				activity.handler.removeMessages(GuidePageActivity.GUIDE_KEY);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.indicator.getLayoutParams();

		// position is the left page of the visible pair, so it equals pageIndex while moving
		// toward the next page and is one less while moving back. Example with indicatorWidth 20
		// and pageIndex 1: moving forward at offset 0.5 gives 20*0.5+20=30, and moving back at
		// position 0 with offset 0.5 gives -(0.5*20)+20=10.
		if (activity.pageIndex == position) {
			// 向右移动
			params.leftMargin = (int) (activity.indicatorWidth * positionOffset + (activity.pageIndex) * activity.indicatorWidth);
		} else if (activity.pageIndex - position == 1) {
			// 向左移动
			params.leftMargin = (int) ( - ((1 - positionOffset) * activity.indicatorWidth) + (activity.pageIndex) * activity.indicatorWidth);
		}
		activity.indicator.setLayoutParams(params);
		
		// ArgbEvaluator blends each colour channel by positionOffset, from page position's colour
		// at 0 to the next page's at 1. Each case ends on the colour the next case starts with, so
		// the fade is continuous, and case 4 blends back to the page-0 colour.
		int currentValue = 0;
		switch (position) {
		case 0:
			currentValue = (Integer) evaluator.evaluate(positionOffset, 0xff0e203e, 0xff31bacf);
			activity.rootLayout.setBackgroundColor(currentValue);
			break;
		case 1:
			currentValue = (Integer) evaluator.evaluate(positionOffset, 0xff31bacf, 0xffea6371);
			activity.rootLayout.setBackgroundColor(currentValue);
			break;
		case 2:
			currentValue = (Integer) evaluator.evaluate(positionOffset, 0xffea6371, 0xffefa556);
			activity.rootLayout.setBackgroundColor(currentValue);
			break;
		case 3:
			currentValue = (Integer) evaluator.evaluate(positionOffset, 0xffefa556, 0xffcae8f6);
			activity.rootLayout.setBackgroundColor(currentValue);
			break;
		case 4:
			currentValue = (Integer) evaluator.evaluate(positionOffset, 0xffcae8f6, 0xff0e203e);
			activity.rootLayout.setBackgroundColor(currentValue);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageIndex = position;
	}

}
