/*
 * One point of the nine-point gesture grid: center, touch radius, index and selected flag, with
 * isHit testing whether a touch falls strictly inside the radius.
 */
package com.cytanix.app.widgets;

/** 九宫格坐标 */
class LockPoint {

	final GestureLockView owner;
	
	LockPoint(GestureLockView view) {
		owner = view;
	}
	
	/** 中心坐标 */
	private float x;
	private float y;
	/** 触摸有效半径 */
	private float radius;
	/** 索引 */
	private Integer index;
	/** 是否选中 */
	private boolean selected;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isHit(int touchX, int touchY) {
		// Euclidean distance; with center (50,50) and radius 20, touch (60,60) is about 14.1 away
		// and hits, while (70,70) is about 28.3 and misses.
		return Math.sqrt((touchX - x) * (touchX - x) + (touchY - y) * (touchY - y)) < radius;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public Integer getIndex() {
		return index;
	}

	public boolean isSelected() {
		return selected;
	}

}
