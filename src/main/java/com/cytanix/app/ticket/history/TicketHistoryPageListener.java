/*
 * Keeps the tab indicator in step with pager scrolling. When a page is selected, it records the
 * tab, recolors the tabs, and either requests fresh data or replays the cached reply into that
 * tab's fragment.
 */
package com.cytanix.app.ticket.history;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TicketHistoryPageListener implements OnPageChangeListener {

	final TicketHistoryActivity activity;
	
	TicketHistoryPageListener(TicketHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float percent, int offsetPixels) {
		activity.indicator.scrollTo(position, percent);
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
		activity.updateTabColors();
		CytanixMap cacheMap = activity.cache.get(position);
		// A null entry means there is no usable reply yet or the last reply was empty, so page 0
		// requests the summary and any other page requests the exchange history.
		if(cacheMap == null){
			if(position == 0){
				activity.requestSummary();
			}else{
				activity.requestExchangeHistory();
			}
		}else{
			Fragment fragment = activity.pagerAdapter.getItem(position);
			if(fragment != null){
				if(position == 0){
					((TicketCreateHistoryFragment)fragment).setData(cacheMap.getList_CytanixMap(651));
				}else{
					((TicketExchangeHistoryFragment)fragment).setData(cacheMap.getList_CytanixMap(651));
				}
			}
		}
	}

}
