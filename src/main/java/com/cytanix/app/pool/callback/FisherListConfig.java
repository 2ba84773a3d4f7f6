/*
 * Holds only static int arrays, one per dialog grid type, listing the ids offered in that case.
 * The order of each array is the order its ids are listed in.
 */
package com.cytanix.app.pool.callback;

/**
 * The options FisherDetailDialog offers against another fisher, by the dialog's grid type. Ids are
 * fish 0 to 18 (sent through switchSeat) and the items 50 bomb, 51 bait, 52 flag (see
 * ActionResultHandler and PoolDisplayUtils.getFishIcon).
 */
public class FisherListConfig {
	
	/** Pool owner, seat taken, before the start: only a flag may be sent then. */
	public static final int[] typeTwoIds = new int[] { 52 };
	
	/** Visitor, not hooked yet: bomb or bait on that rod. */
	public static final int[] typeThreeIds = new int[] { 50, 51 };
	
	/** Pool owner, not hooked yet: send one of the fish. */
	public static final int[] typeFourIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 };
	
	/**
	 * The fallback list: every fish id 0 to 18 followed by the three items 50, 51 and 52, in that
	 * order.
	 */
	public static final int[] defaultIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 50, 51, 52 };
}
