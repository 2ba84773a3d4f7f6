// Stand-in for the BLE transit-card link state: the counters and the last card answer that the card screens share.
package com.cytanix.app.wallet.bluetooth;

/**
 * Plain static fields shared across the whole process, with no synchronization; responseHex starts
 * as an empty string rather than null.
 */
public class BluetoothState {

	/** Data notifications seen since the last packet was built. */
	public static int dataAvailableCount;

	/** Writes pending since the last confirmed one. */
	public static int writeCount;

	/** Answers received from the card. */
	public static int responseCount;

	/** The last answer from the card, as hex digits. */
	public static String responseHex = "";

}
