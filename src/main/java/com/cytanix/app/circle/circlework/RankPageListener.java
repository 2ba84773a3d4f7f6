/*
 * Keeps the page-indicator dots in step with the rank pager. On each selection it resets the dot
 * at currentPage to normal, marks the new position as pressed and records it. Selections made
 * during a refresh are ignored, so currentPage keeps its old value. A missing dot (a null child)
 * is skipped, for example after the indicators are rebuilt with fewer pages.
 */
package com.cytanix.app.circle.circlework;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;

class RankPageListener implements ViewPager.OnPageChangeListener{

	final CircleWorkFragment fragment;
	RankPageListener(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (!fragment.refreshing) {
			ImageView imageView = (ImageView) fragment.indicatorLayout.getChildAt(fragment.currentPage);
			ImageView currentIV = (ImageView) fragment.indicatorLayout.getChildAt(position);
			if (imageView != null) {
				imageView.setImageResource(R.drawable.ic_circlework_rank_pager_normal);
			}
			if (currentIV != null) {
				currentIV.setImageResource(R.drawable.ic_circlework_rank_pager_press);
			}
			fragment.currentPage = position;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
