/*
 * Drives PictureActivity when a new page is selected: it records the position, updates the title
 * and category list, then shows the cached reply for that page or requests a fresh one.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.fragment.TasteFragment;

class PicturePageChangeListener implements OnPageChangeListener {

	final PictureActivity activity;
	
	PicturePageChangeListener(PictureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// This is set first because PictureLoadCallback and PictureCallback deliver and cache
		// replies under activity.position.
		activity.position = position;
		// The title is the selected page's name.
		if(activity.titleView != null) activity.titleView.setText(activity.categoryNames[position]);
		activity.updateCategoryListIfNeed();
		CytanixMap data = activity.responseCache.get(position);
		// A cached reply is replayed straight into the page's fragment, so only pages with no
		// cached entry trigger a request.
		if (data != null) {
			activity.pagerAdapter.getFragment(position).onDataLoaded(data);
		} else {
			activity.requestPictureList();
		}
		// Selecting page 10 or 12 resets the drag view of the fragment at 11, the page between
		// them, if that page is currently instantiated.
		if(position == 10 || position == 12){
			TasteFragment tasteFrgament = (TasteFragment)activity.pagerAdapter.getFragment(11);
			if(tasteFrgament != null)tasteFrgament.resetDragView();
		}
	}

}
