/*
 * Tells the pull-to-refresh view when a pull may start: pulling up is never allowed, and pulling
 * down is limited on encyclopedia pages to a list scrolled to its top.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

import com.cytanix.app.friend.picture.fragment.EncyclopediaFragment;
import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class PictureRefreshChecker implements ScrollTopCheck {
	
	final PictureActivity activity;

	PictureRefreshChecker(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean canPullUp(View view) {
		return false;
	}

	@Override
	public boolean canPullDown(View view) {
		PictureBaseFragment fragment = activity.pagerAdapter.getFragment(activity.position);
		// Any other fragment type, or no fragment at the current position, allows pulling down.
		return fragment instanceof EncyclopediaFragment ? ((EncyclopediaFragment) fragment).isListAtTop() : true;
	}

}
