/*
 * Gives every card page one common entry point, so the activity and callbacks can pass a reply
 * without knowing the page's class.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;

/**
 * Base of the picture card pages: the host activity hands each page the reply loaded for it.
 */
public class PictureBaseFragment extends CytanixFragment {

	/**
	 * Does nothing by default. A page overrides it to draw the data it receives.
	 */
	public void onDataLoaded(CytanixMap data) {
	}
}
