/*
 * Builds one card fragment per position and keeps a map of the pages that exist right now, so
 * callers can hand a loaded reply to a page through getFragment. The count comes from the
 * activity's pictureTypes, and the switch in getItem must list the fragments in that same order.
 * FragmentStatePagerAdapter destroys pages far from the current one. The map follows
 * instantiateItem and destroyItem, so getFragment returns null for a page that is not live.
 */
package com.cytanix.app.friend.picture;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cytanix.app.friend.picture.fragment.AnimalsFragment;
import com.cytanix.app.friend.picture.fragment.BlessFragment;
import com.cytanix.app.friend.picture.fragment.BridgeFragment;
import com.cytanix.app.friend.picture.fragment.CloudFragment;
import com.cytanix.app.friend.picture.fragment.EncyclopediaFragment;
import com.cytanix.app.friend.picture.fragment.EnglishFragment;
import com.cytanix.app.friend.picture.fragment.EternityFragment;
import com.cytanix.app.friend.picture.fragment.GolfFragment;
import com.cytanix.app.friend.picture.fragment.HarvestFragment;
import com.cytanix.app.friend.picture.fragment.RoadFragment;
import com.cytanix.app.friend.picture.fragment.ScoreFragment;
import com.cytanix.app.friend.picture.fragment.StarFragment;
import com.cytanix.app.friend.picture.fragment.SurnameFragment;
import com.cytanix.app.friend.picture.fragment.TasteFragment;
import com.cytanix.app.friend.picture.fragment.WishFragment;
import com.cytanix.app.friend.picture.fragment.WorkFragment;

/**
 * The picture card pages in PictureActivity.pictureTypes order; live pages are tracked by position
 * so the load callbacks can reach them.
 */
class PicturePagerAdapter extends FragmentStatePagerAdapter {

	final PictureActivity activity;

	/**
	 * Filled in instantiateItem rather than getItem, because the framework returns a kept or
	 * restored fragment without calling getItem.
	 */
	private SparseArray<PictureBaseFragment> fragments = new SparseArray<PictureBaseFragment>();

	PicturePagerAdapter(PictureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		PictureBaseFragment fragment;
		switch (position) {
		// Case n must match pictureTypes[n]: 0 is ENCYCLOPEDIA, 1 is CLOUD, and so on up to 15,
		// BRIDGE.
		case 0: fragment = new EncyclopediaFragment(); break;
		case 1: fragment = new CloudFragment(); break;
		case 2: fragment = new AnimalsFragment(); break;
		case 3: fragment = new StarFragment(); break;
		case 4: fragment = new SurnameFragment(); break;
		case 5: fragment = new WishFragment(); break;
		case 6: fragment = new HarvestFragment(); break;
		case 7: fragment = new BlessFragment(); break;
		case 8: fragment = new RoadFragment(); break;
		case 9: fragment = new EnglishFragment(); break;
		case 10: fragment = new WorkFragment(); break;
		case 11: fragment = new TasteFragment(); break;
		case 12: fragment = new GolfFragment(); break;
		case 13: fragment = new ScoreFragment(); break;
		case 14: fragment = new EternityFragment(); break;
		// Position 15, the last of the 16 types, reaches the default case. Any larger position
		// would also get a BridgeFragment.
		default: fragment = new BridgeFragment(); break;
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PictureBaseFragment fragment = (PictureBaseFragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removed before the superclass tears the page down, so the map no longer points at it
		// from this moment on.
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public PictureBaseFragment getFragment(int position) {
		// Returns null when that page is not instantiated, so callers must check.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// Tied to pictureTypes, so adding a type also needs a case in getItem.
		return activity.pictureTypes.length;
	}
}
