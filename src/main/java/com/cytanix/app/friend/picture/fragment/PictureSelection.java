/*
 * A mutable value holder with public fields. The constructor just copies its four arguments.
 */
package com.cytanix.app.friend.picture.fragment;

/**
 * One planet of RoadPlanetView: its index, its centre (x, y) in view pixels and its drawable.
 */
public class PictureSelection {

	public int index;
	public float x;
	public float y;
	public int drawableId;

	public PictureSelection(int index, float x, float y, int drawableId) {
		this.index = index;
		this.x = x;
		this.y = y;
		this.drawableId = drawableId;
	}
}
