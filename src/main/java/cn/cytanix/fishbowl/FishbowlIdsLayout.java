/*
 * Holds one fixed layout resource id as a compile-time constant.
 */
package cn.cytanix.fishbowl;

public final class FishbowlIdsLayout {
	public static final int RESOURCE_ID = 2131099653;
}
