/*
 * Decodes a start time and a day count from bytes through parse.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * A shop's dragon boat race: start time in seconds (8 bytes) and its number of days (4 bytes).
 */
public class RaceboatRecord extends StructReader {

	public long startTime;
	public int dayCount;

	public void parse(byte[] data) {
		// setData loads the bytes before the long and then the int are read.
		setData(data);
		startTime = readLong();
		dayCount = readInt();
	}
}
