/*
 * View tag that holds a row's list position and its rank column index.
 */
package com.cytanix.app.category;

class ItemTag {
	int position;
	int rank;
	
	final RankFiveAdapter adapter;
	
	ItemTag(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
}
