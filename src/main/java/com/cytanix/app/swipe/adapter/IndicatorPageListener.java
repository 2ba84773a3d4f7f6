/*
 * Page listener that marks the selected page's indicator with the selected drawable and every
 * other indicator with the normal one; scroll callbacks are ignored.
 */
package com.cytanix.app.swipe.adapter;

import android.widget.ImageView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

import com.cytanix.heshan.jingwu.app.R;

class IndicatorPageListener implements OnPageChangeListener{
	final SwipeResultAdapter owner;
	private ImageView[] indicators;
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	public IndicatorPageListener(SwipeResultAdapter owner,ImageView[] indicators) {
		this.owner=owner;
		this.indicators=indicators;
	}

	@Override
	public void onPageScrolled( int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int arg0) {
		// A null array makes selection a no-op; a page index past the array end leaves every
		// indicator in the normal drawable.
		if(indicators==null)return;
		for(int i=0;i<indicators.length;i++){
			if(arg0==i){
				indicators[i].setImageResource(R.drawable.ic_indicate_select);
			}else {
				indicators[i].setImageResource(R.drawable.ic_indicate_nor);
			}
		}
	}
}
