/*
 * Keeps the row of page-indicator dots in step with the selected pager page. On each selection the
 * dot for the new page gets the checked image, and its immediate neighbours that fall inside
 * pointViews get the normal image. Dot views are looked up on first use and cached in the
 * activity's shared pointViews array.
 */
package com.cytanix.app.friend.vs;

import android.widget.ImageView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

import com.cytanix.heshan.jingwu.app.R;

/**
 * viewpager点点状态改变监听器
 */
class IndicatorPageListener implements OnPageChangeListener {
	private int[] dotIds;
	final FriendVSActivity activity;
	
	IndicatorPageListener(FriendVSActivity activity) {
		this.activity = activity;
		// Index i holds the view id of page i's dot, and only three are listed.
		dotIds = new int[]{R.id.iv_one, R.id.iv_two, R.id.iv_three};
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int pos) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Position 0 has no left neighbour, and the check below skips the right neighbour on the
		// last index.
		if (position > 0) {
			if (null == activity.pointViews[position - 1]) {
				activity.pointViews[position - 1] = (ImageView) activity.findViewById(dotIds[position - 1]);
			}
			activity.pointViews[position - 1].setImageResource(R.drawable.ic_point_normal_rank);
		}
		if (position < activity.pointViews.length - 1) {
			if (null == activity.pointViews[position + 1]) {
				activity.pointViews[position + 1] = (ImageView) activity.findViewById(dotIds[position + 1]);
			}
			activity.pointViews[position + 1].setImageResource(R.drawable.ic_point_normal_rank);
		}
		if (null == activity.pointViews[position]) {
			activity.pointViews[position] = (ImageView) activity.findViewById(dotIds[position]);
		}
		activity.pointViews[position].setImageResource(R.drawable.ic_point_checked_rank);
	}
}
