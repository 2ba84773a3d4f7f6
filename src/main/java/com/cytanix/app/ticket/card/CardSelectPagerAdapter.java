/*
 * Supplies the three card pages to a ViewPager, creating each fragment on demand and caching it by
 * position until the pager destroys that page. Positions 0, 1 and 2 map to the discount, coupon
 * and voucher fragments.
 */
package com.cytanix.app.ticket.card;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cytanix.app.widgets.CytanixFragment;

/**
 * ViewPager适配器
 * 
 */
class CardSelectPagerAdapter extends FragmentStatePagerAdapter {

	final CardSelectActivity activity;
	
	private SparseArray<CytanixFragment> fragments = new SparseArray<CytanixFragment>();

	public CardSelectPagerAdapter(CardSelectActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = fragments.get(position);
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = new CardDiscountFragment();
				break;

			case 1:
				fragment = new CardCouponFragment();
				break;

			case 2:
				fragment = new CardVoucherFragment();
				break;
			}
			// The cache is filled here, so repeated getItem calls for a live page return the same
			// fragment.
			fragments.put(position, (CytanixFragment) fragment);
		} else {
			fragment = fragments.get(position);
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping existing
		// fragments.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the cache entry makes a later getItem for this position build a new fragment,
		// which FragmentStatePagerAdapter then gives the saved state.
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 3;
	}

}
