/*
 * View pager adapter with no caching of its own: each page comes from the callback when it is
 * instantiated and is removed from the container when destroyed, and the view itself is the page
 * key.
 */
package cn.cytanix.nemo.util.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages made as views by the callback, each made again when it comes back into range.
 */
public class ViewpagerViewAdapter extends PagerAdapter {

	private int mCount;
	private IViewpagerViewCallback mCallback;

	public ViewpagerViewAdapter(int count, IViewpagerViewCallback callback) {
		mCount = count;
		mCallback = callback;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mCallback.createView(position);
		// A view the callback reuses may still have a parent, and addView throws for such a view,
		// so it is detached first.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	public void ondestory() {
		// Reports zero pages to the pager; the callback stays set.
		mCount = 0;
		notifyDataSetChanged();
	}
}
