/*
 * Holds one fixed drawable resource id, assigned once in a static initializer.
 */
package cn.cytanix.nemo;

/**
 * 游戏公共的资源id
 */
public final class DrawableIds {
	public static final int drawableId;

	static {
		drawableId = 2130838248;
	}
}
