/*
 * Keeps the record screen in step with swipes: the navigation bar highlights the selected page,
 * and the delete icon shows only away from page 0, which matches onClick acting on page 1 alone.
 */
package com.cytanix.app.pool.record;

import android.support.v4.view.ViewPager;
import android.view.View;

class PoolRecordPageListener implements ViewPager.OnPageChangeListener {

	final PoolRecordActivity activity;
	
	PoolRecordPageListener(PoolRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int position) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.naviBar.setClickItem(position);
		if(position == 0){
			activity.rightIcon.setVisibility(View.GONE);
		}else{
			activity.rightIcon.setVisibility(View.VISIBLE);
		}
	}
	
}
