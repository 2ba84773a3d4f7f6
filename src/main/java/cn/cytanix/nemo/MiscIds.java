/*
 * Holds one fixed miscellaneous id, assigned once in a static initializer.
 */
package cn.cytanix.nemo;

/**
 * 杂七乱八的ID
 */
public final class MiscIds {
	public static final int miscId;

	static {
		miscId = 2130968583;
	}
}
