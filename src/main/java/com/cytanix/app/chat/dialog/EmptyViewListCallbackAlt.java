/*
 * Same steps as EmptyViewListCallback: on first load the layout's content is swapped for
 * createGridView's view, then the owner's adapter is given the loaded items, which requires that
 * adapter to exist.
 */
package com.cytanix.app.chat.dialog;

import android.widget.LinearLayout;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.face.fishcanon.ListResultListener;

import java.util.ArrayList;

class EmptyViewListCallbackAlt implements ListResultListener {
	
	final FishCanonDialog owner;
	final LinearLayout layout;
	
	EmptyViewListCallbackAlt(FishCanonDialog owner, LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onListLoaded(ArrayList<CytanixMap> items) {
		if (owner.adapter == null) {
			layout.removeAllViews();
			layout.addView(owner.createGridView());
		}
		owner.adapter.setItems(items);
	}
}
