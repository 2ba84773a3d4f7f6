/*
 * Forwards a tap on a row's comment button to the fragment's popup handler, passing the tapped
 * view and the row's entry with zero offsets and empty text.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class PopupClickListener implements View.OnClickListener{

	final RankEntry item;
	final HookAdapter adapter;
	
	PopupClickListener(HookAdapter adapter, RankEntry item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		adapter.fragment.OnPopupWindowListener(v, item, 0, 0, "");
	}
	
}
