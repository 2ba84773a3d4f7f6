/*
 * Holds two fixed string resource ids, assigned once in a static initializer.
 */
package cn.cytanix.nemo;

/**
 * 游戏公共的一些字符串ID
 */
public final class StringIds {
	public static final int firstId;
	public static final int secondId;

	static {
		firstId = 2131099649;
		secondId = 2131099648;
	}
}
