/*
 * Supplies five fixed RankFiveDetailFragment pages to a ViewPager and keeps its own
 * position-to-fragment map, so callers can reach a live page through getFragment. The map gains a
 * page when the pager instantiates it and loses it when the page is destroyed, so getFragment
 * returns null for any page not currently held.
 */
package com.cytanix.app.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

class RankFiveDetailPagerAdapter extends FragmentStatePagerAdapter {

	final RankFiveDetailActivity activity;
	
	public RankFiveDetailPagerAdapter(RankFiveDetailActivity act, FragmentManager fm) {
		super(fm);
		this.activity = act;
	}

	/**
	 * Only holds pages between instantiateItem and destroyItem; clearFragments empties it all at
	 * once.
	 */
	private SparseArray<RankFiveDetailFragment> fragments = new SparseArray<RankFiveDetailFragment>();

	public RankFiveDetailFragment getFragment(int position) {
		return fragments.get(position);
	}

	public void clearFragments() {
		if (fragments != null) {
			fragments.clear();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Recorded after super, because super may return a fragment restored from saved state
		// instead of one built by getItem.
		RankFiveDetailFragment fragment = (RankFiveDetailFragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	};

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		RankFiveDetailFragment rankDetailFragment;
		if (fragments.get(position) == null) {
			rankDetailFragment = new RankFiveDetailFragment();
			fragments.put(position, rankDetailFragment);
		} else
			rankDetailFragment = fragments.get(position);

		return rankDetailFragment;
	}

}
