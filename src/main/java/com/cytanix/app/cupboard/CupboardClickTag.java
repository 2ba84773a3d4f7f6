/*
 * Bundles a list row position with the index of one food inside that row's tray, set as a view tag
 * for the click listeners.
 */
package com.cytanix.app.cupboard;

/**
 * cupboard中的对象和对应的位置
 */
class CupboardClickTag {

	final CupboardMainAdapter adapter;
	
	private int position;
	//托盘中食物的下标
	private int index;
	
	public CupboardClickTag(CupboardMainAdapter adapter, int position, int index) {
		this.adapter = adapter;
		this.position = position;
		this.index = index;
	}
	
	public int getPosition() {
		return position;
	}
	
	public int getIndex() {
		return index;
	}
}
