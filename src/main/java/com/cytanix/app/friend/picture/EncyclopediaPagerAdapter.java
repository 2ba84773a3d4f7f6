/*
 * Supplies the encyclopedia pager with a single EncyclopediaFragment page and keeps a
 * position-to-fragment map, so callbacks can reach the live fragment through getFragment.
 * instantiateItem adds entries and destroyItem removes them as the pager builds and tears down
 * pages. POSITION_NONE makes the pager rebuild the page whenever the data set changes.
 */
package com.cytanix.app.friend.picture;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cytanix.app.friend.picture.fragment.EncyclopediaFragment;

class EncyclopediaPagerAdapter extends FragmentStatePagerAdapter {
	
	final EncyclopediaActivity activity;
	
	public EncyclopediaPagerAdapter(EncyclopediaActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * Holds only pages the pager has instantiated, so a lookup for any other position returns
	 * null.
	 */
	private SparseArray<PictureBaseFragment> fragments = new SparseArray<PictureBaseFragment>();
	
	@Override
	public Fragment getItem(int position) {
		return new EncyclopediaFragment();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The entry is replaced whenever the pager makes or restores the page at this position.
		PictureBaseFragment fragment = (PictureBaseFragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
		// The entry is dropped before the superclass detaches the page, so from here on
		// getFragment returns null for this position.
		fragments.remove(position);
        super.destroyItem(container, position, object);
    }
	
	public PictureBaseFragment getFragment(int position) {
		return fragments.get(position);
	}
	
	public void clearFragments() {
		// The null check lets repeated calls pass, because after the first call the map is gone.
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// Because every page is reported as changed, notifyDataSetChanged recreates the fragment
		// instead of keeping the old one.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return 1;
	}

}
