/*
 * Click handler that uses the adapter only for context2, which both builds the intent and starts
 * the activity.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;

/**
 * Opens DetailActivity for one entry. rawTime travels as the "maincode" extra and createCode as
 * "createcode".
 */
class RankDetailClickListener implements View.OnClickListener {

	final CycleAdapter adapter;
	final RankEntry item;
	
	RankDetailClickListener(CycleAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Only these two values of the entry are passed on; no other entry data goes into the
		// intent.
		Intent intent = new Intent(adapter.context2, DetailActivity.class);
		intent.putExtra("maincode", item.rawTime);
		intent.putExtra("createcode", item.createCode);
		adapter.context2.startActivity(intent);
	}

}
