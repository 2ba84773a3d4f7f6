/*
 * Turns the action list of one pool into PoolMainActivity's pager, writing the activity's
 * package-private fields directly. Each entry yields one PoolActionFragment and one dot indicator
 * in indexLayout. The empty case shows a layout that depends on whether the viewer owns the pool.
 * The first non-empty result creates the adapter; later results only resize it.
 */
package com.cytanix.app.pool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.pool.callback.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class ActionListCallback implements ResultCallback<ArrayList<CytanixMap>> {
	
	final PoolMainActivity activity;
	
	ActionListCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int business, int sub, int n, ArrayList<CytanixMap> data) {
		activity.refreshView.onRefreshComplete();
		// The refresh spinner is closed before anything else, so it stops even when a business of
		// 0 ends handling here.
		if (business == 0) {
			return;
		}
		
		// The business value is stored as the server time in seconds; getPoolTime then adds the
		// local seconds that pass after this point.
		activity.setServerTime(business);
		
		// With no actions, the owner (account code equal to poolCode) sees the create prompt.
		// Other viewers see the empty layout, and the collect icon becomes clickable.
		if (data == null || data.size() == 0) {
			activity.actionCount = 0;
			if (activity.mApplication.getAccountCode() == activity.poolCode) {
				activity.createLayout.setVisibility(View.VISIBLE);
			} else {
				activity.noActionLayout.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.pool_collect_iv).setOnClickListener(activity);
			}
		} else {
			// When actions exist, both empty-state layouts are hidden and the collect icon loses
			// its click listener.
			activity.createLayout.setVisibility(View.GONE);
			activity.noActionLayout.setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.pool_collect_iv).setOnClickListener(null);
			
			if (data.size() > 0) {
				if (activity.fragments != null) {
					activity.fragments.clear();
				}
				// The fragment list, the indicators and actionCount are all rebuilt from scratch,
				// so their sizes match data.size() after each result.
				activity.fragments = new ArrayList<PoolActionFragment>();
				activity.indexLayout.removeAllViews();
				activity.actionCount = 0;
				
				int curIndex = 0;
				
				for (int i = 0; i < data.size(); i++) {
					activity.fragments.add(PoolActionFragment.newInstance(activity.poolCode, data.get(i)));
					// curIndex ends at the last entry whose key 48 equals activity.actionId, or
					// stays 0 if none match. Example: actionId matches entry 2 of 4, so the pager
					// opens on page 2.
					if (activity.actionId == data.get(i).getLong(48)) {
						curIndex = i;
					}
					// Only entries whose key 680 is 0 are counted; the activity's action button
					// opens the create screen when this count stays 0.
					if (data.get(i).getLong(680) == 0) {
						activity.actionCount++;
					}
					
					ImageView index = new ImageView(activity);
					index.setImageResource(R.drawable.ic_pool_action_unselect);
					
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.leftMargin = (int) DeviceUtil.dip2px(5.0F);
					lp.rightMargin = (int) DeviceUtil.dip2px(5.0F);
					index.setLayoutParams(lp);
					activity.indexLayout.addView(index);
				}
				
				// On later loads the pager keeps its current page; only the page count and the
				// highlighted dot are updated.
				if (activity.pagerAdapter != null) {
					activity.pagerAdapter.setNewCount(activity.fragments.size());
					activity.highlightIndex(activity.pagingViewPager.getCurrentItem());
				} else {
					// FragmentFactory reads pages from activity.fragments by position, so the list
					// must be filled before the adapter is created.
					activity.pagerAdapter = new ViewpagerFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments.size(), new FragmentFactory(this));
					
					activity.pagingViewPager.setAdapter(activity.pagerAdapter);
					activity.pagingViewPager.setCurrentItem(curIndex);
					activity.highlightIndex(curIndex);
				}
				
			}
		}
	}
	
}
