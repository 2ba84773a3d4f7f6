/*
 * Handles a tap in the letter grid: it marks that letter as selected, makes sure the result list
 * is fetched and visible, then passes the letter to the SearchListener as the filter.
 */
package com.cytanix.app.friend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytanix.heshan.jingwu.app.R;

class LetterItemClickListener implements AdapterView.OnItemClickListener {

	final LetterDrawerLayoutUtil util;

	LetterItemClickListener(LetterDrawerLayoutUtil util) {
		this.util = util;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		util.letterAdapter.setSelectedPosition(position);
		// This repeats the lazy lookup of getResultListView, which is needed after each close
		// because onDrawerClosed nulls the field.
		if (util.resultListView == null) {
			util.resultListView = (ListView) util.drawerLayout.findViewById(R.id.friend_result_lv);
			util.resultListView.setScrollingCacheEnabled(false);
			util.resultListView.setVisibility(View.VISIBLE);
		}
		util.searchListener.onFilter(util.letterAdapter.getLetter(position));
	}
}
