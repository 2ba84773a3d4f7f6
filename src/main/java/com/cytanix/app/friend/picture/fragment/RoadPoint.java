/*
 * Holds a row and column plus float x, y coordinates; the constructor's int x and y fill row and
 * column.
 */
package com.cytanix.app.friend.picture.fragment;

public class RoadPoint {

	public int row;
	public int column;
	public float x;
	public float y;
	
	public RoadPoint(int x, int y, float xx, float yy) {
		row = x;
		column = y;
		this.x = xx;
		this.y = yy;
	}
	
}
