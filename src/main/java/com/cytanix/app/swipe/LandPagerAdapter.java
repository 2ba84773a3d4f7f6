/*
 * Pager adapter with one page for each land code held by SwipeMainActivity. refreshPages rebuilds
 * the page views from activity.landCodes, fills each page's name and icon through the app info
 * loader, then notifies the pager and selects activity.currentIndex. instantiateItem only attaches
 * views that already exist, so refreshPages must run before the pager asks for pages.
 * getItemPosition makes views dropped by a rebuild report POSITION_NONE, so the pager discards
 * them.
 */
package com.cytanix.app.swipe;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class LandPagerAdapter extends PagerAdapter {

	/**
	 * Page views in page order. getCount and instantiateItem read this list, and only refreshPages
	 * fills it.
	 */
	private ArrayList<View> views = new ArrayList<View>();
	
	final SwipeMainActivity activity;
	public LandPagerAdapter(SwipeMainActivity activity, Context context) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * The page object itself is removed, so views may be rebuilt between instantiate and
	 * destroy as long as notifyDataSetChanged is called.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 删除一页
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		int index = views.indexOf(object);
		return index >= 0 ? index : POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 创建一页
		View view = views.get(position);
		container.addView(view);
		return view;
	}
	
	public void refreshPages() {
		views.clear();
		if (activity.landCodes != null && activity.landCodes.size() >= 1) {
			for (int i = 0; i < activity.landCodes.size(); i++) {
				View view = activity.getLayoutInflater().inflate(R.layout.swipe_viewpager_land_item, null);
				ImageView iconIv = (ImageView) view.findViewById(R.id.icon_iv);
				TextView addressTv = (TextView) view.findViewById(R.id.address_tv);
				
				CytanixApp.getInfoLoader().setName(addressTv, activity.landCodes.get(i), 1.0F);
				CytanixApp.getInfoLoader().setIcon(iconIv, activity.landCodes.get(i).longValue(), R.drawable.ic_land_default_icon);
				
				views.add(view);
			}
			// Notifying before setCurrentItem lets the pager see the new page count, so the stored
			// index can be selected.
			notifyDataSetChanged();
			activity.landPager.setCurrentItem(activity.currentIndex);
		}
	}

}
