/*
 * Opens the tide detail screen for its TideShare when any entry of an AdapterView is clicked. The
 * tapped position and id are ignored, so every entry leads to the same item.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circletide.detail.CycleTideDetailActivity;
import com.cytanix.app.circle.circletide.model2.TideShare;

class TideItemClickListener implements AdapterView.OnItemClickListener {

	private TideShare item;
	final TideLayout layout;

	public TideItemClickListener(TideLayout layout, TideShare item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CycleTideDetailActivity.startWithData(layout.mContext, item);
	}
}
