/*
 * A point converted once from design units to pixels, using the owner's scale, at construction.
 */
package com.cytanix.app.friend.picture.fragment;

public class PicturePoint {

	final BasePicture owner;

	float x;

	float y;

	public PicturePoint(BasePicture owner, float x, float y) {
		this.owner = owner;
		this.x = x * owner.scale;
		this.y = y * owner.scale;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
