/*
 * Base PagerAdapter that builds each page view once through createView, caches it by position in a
 * SparseArray and reattaches the cached view whenever the pager asks for that position again.
 * setItems replaces the data, drops the cache and notifies the pager. It must run before the pager
 * instantiates any page, because views stays null until then.
 */
package com.cytanix.app.widgets.face.pageview;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {
	
	private SparseArray<View> views;
	protected List<T> items;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in the cache after it is removed, so a later instantiateItem reattaches
		// the same instance instead of building a new one.
		View view = views.get(position);
		container.removeView(view);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public void setItems(List<T> items) {
		// Passing a different list empties the old list in place, so anyone else holding that list
		// sees it empty too.
		if(this.items != null && this.items != items) {
			this.items.clear();
		}

		if(this.views != null) {
			this.views.clear();
		}
		
		this.items = items;
		// items must not be null here, because its size sizes the new cache.
		this.views = new SparseArray<View>(items.size());
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {         
		View view = views.get(position);
		if(view == null) {
			view = createView(position);

			views.put(position, view);
		}
		
		container.addView(view);
		
		return view;
	}
	
	abstract public View createView(int position);

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
