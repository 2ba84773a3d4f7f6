/*
 * Holds a tile's index and position; width and height stay 0 until a caller sets them.
 */
package com.cytanix.app.friend.picture.fragment;

public class TileBox {
	
	public int index;
	public float posX;
	public float posY;
	public float width;
	public float height;
	
	public TileBox(int index, float posX, float posY) {
		this.index = index;
		this.posX = posX;
		this.posY = posY;
	}
}
