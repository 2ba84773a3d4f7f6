/*
 * Supplies the two history fragments to the pager. Each fragment is created on its first request
 * and kept in a SparseArray, so repeated getItem calls, including those from the callbacks and the
 * page listener, return the same instance.
 */
package com.cytanix.app.ticket.history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cytanix.app.widgets.CytanixFragment;

/**
 * 管理页面分页数据的适配器
 */
class TicketHistoryPagerAdapter extends FragmentStatePagerAdapter {

	final TicketHistoryActivity activity;
	private SparseArray<CytanixFragment> fragments;

	public TicketHistoryPagerAdapter(TicketHistoryActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		fragments = new SparseArray<CytanixFragment>();
	}

	public void clearFragments() {
		fragments.clear();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the entry when the pager destroys a page makes the next getItem build a new
		// fragment for that position.
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}
	
	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (fragments.get(position) == null) {
			switch (position) {
			case 0:
				fragment = new TicketCreateHistoryFragment();
				fragments.put(position, (CytanixFragment) fragment);
				break;
				
			case 1:
				fragment = new TicketExchangeHistoryFragment();
				fragments.put(position, (CytanixFragment) fragment);
				break;
				
			default:
				break;
			}
		} else {
			fragment = fragments.get(position);
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager treat every fragment as gone whenever
		// notifyDataSetChanged is called, so the pages are rebuilt.
		return POSITION_NONE;
	}
}
