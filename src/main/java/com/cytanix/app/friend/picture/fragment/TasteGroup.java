/*
 * Mutable holder of two counts, a start index and nested Integer lists, tied to a TasteFragment.
 */
package com.cytanix.app.friend.picture.fragment;

import java.util.ArrayList;

class TasteGroup {
	
	int total;
	int count;
	int startIndex;
	ArrayList<ArrayList<Integer>> items;
	
	final TasteFragment tasteFragment;
	
	TasteGroup(TasteFragment fragment) {
		tasteFragment = fragment;
	}
	
}
