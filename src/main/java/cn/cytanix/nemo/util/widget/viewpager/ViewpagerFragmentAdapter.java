/*
 * Fragment pager adapter that builds pages through IViewpagerFragmentCallback and remembers the
 * fragment it instantiated at each position, so callers can push data into a page through
 * sendDataToFragment. setNewCount changes the page count, and destory empties the map.
 */
package cn.cytanix.nemo.util.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Pages made by the callback; the fragments stay in memory.
 */
public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {

	private int mCount;
	private IViewpagerFragmentCallback mCallback;
	/**
	 * Entries are removed only by destory, because FragmentPagerAdapter detaches pages that leave
	 * range but keeps them alive, and they stay valid to send to.
	 */
	private final SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

	public ViewpagerFragmentAdapter(FragmentManager fm, int count, IViewpagerFragmentCallback callback) {
		super(fm);
		mCount = count;
		mCallback = callback;
	}

	@Override
	public Fragment getItem(int position) {
		return mCallback.createFragment(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Super returns the fragment the FragmentManager already holds for this position and calls
		// getItem only when there is none, so the map stores the fragment actually shown,
		// including one restored after the activity was recreated.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		mFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	public void setNewCount(int count) {
		mCount = count;
		// With the default getItemPosition, existing pages are kept and only the count changes;
		// positions past the new count are not removed from the map.
		notifyDataSetChanged();
	}

	/**
	 * Gives the fragment at the position to the callback, if the pager has made it.
	 */
	public void sendDataToFragment(int position, ICallBackFragment callback) {
		Fragment fragment = mFragments.get(position);
		if (fragment != null) {
			callback.callbackFragment(fragment);
		}
	}

	public void destory() {
		// Clears only this map; the fragments stay with the FragmentManager.
		mFragments.clear();
	}
}
