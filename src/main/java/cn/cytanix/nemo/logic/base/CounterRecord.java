/*
 * Reads one long followed by four ints, and getSize reports a fixed 24.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class CounterRecord extends StructReader {

	@Override
	public int getSize() {
		return 24;
	}
	
	public long sessionId;
	public int attempts;
	public int retryCount;
	public int lastCode;
	public int extra2;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		// The four ints are read in the order they are declared.
		sessionId = readLong();
		attempts = readInt();
		retryCount = readInt();
		lastCode = readInt();
		extra2 = readInt();
	}

}
