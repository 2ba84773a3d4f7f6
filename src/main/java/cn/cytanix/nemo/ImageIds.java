/*
 * Holds one fixed image id, assigned once in a static initializer.
 */
package cn.cytanix.nemo;

/**
 * 游戏公共的抽象id
 */
public final class ImageIds {
	public static final int imageId;

	static {
		imageId = 2131165184;
	}
}
