/*
 * Pager adapter whose items are themselves the page views.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class FishCanonPagerAdapter extends PagerAdapter {
	
	final FishDictionaryPanel host;
	/**
	 * Must hold View objects, because instantiateItem casts each entry to View.
	 */
	final ArrayList items;

	FishCanonPagerAdapter(FishDictionaryPanel panel, ArrayList list) {
		host = panel;
		items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
