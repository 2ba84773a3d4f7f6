package cn.cytanix.fishbowl;

/**
 * Has no members; the public constructor allows instances.
 */
public final class FishbowlHelper {
	
	public FishbowlHelper() {

	}
}
