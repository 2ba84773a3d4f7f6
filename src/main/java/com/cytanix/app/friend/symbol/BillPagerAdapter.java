/*
 * Supplies the two pages of the single-bill pager and keeps a SparseArray of their fragments so
 * other classes can reach a page by position. getFragment creates a fragment on first request,
 * instantiateItem replaces the cache entry with whatever instance the base class returns, and
 * destroyItem drops it.
 */
package com.cytanix.app.friend.symbol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

class BillPagerAdapter extends FragmentStatePagerAdapter {

	final FriendSymbolSingleBillActivity activity;
	private SparseArray<SymbolBillSingleFragment> fragments = new SparseArray<SymbolBillSingleFragment>();

	public BillPagerAdapter(FriendSymbolSingleBillActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	public SymbolBillSingleFragment getFragment(int position) {
		SymbolBillSingleFragment fragment;
		if (fragments.get(position) == null) {
			fragment = new SymbolBillSingleFragment();
			fragments.put(position, fragment);
		} else {
			fragment = fragments.get(position);
		}
		return fragment;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		SymbolBillSingleFragment fragment = (SymbolBillSingleFragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the cached instance, so a fragment already given bills through getFragment is
		// the one the pager adds.
		return getFragment(position);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
		// rebuilds both pages.
		return POSITION_NONE;
	}

}
