/*
 * First and last tile index of one animation range that a fish sprite plays.
 */
package cn.cytanix.fishbowl.d;

/**
 * 动画帧定义
 */
public class AnimationFrame {

	public int firstTile;
	public int lastTile;

	public AnimationFrame(int firstTile, int lastTile) {
		super();
		this.firstTile = firstTile;
		this.lastTile = lastTile;
	}
}
