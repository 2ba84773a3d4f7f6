/*
 * Parses a 24-byte ranking record in field order and republishes it under keys 48, 696 and 697.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * One 24-byte ranking record: the member's account, then the two values the ranking sorts by
 * (8 bytes each).
 */
public class LeaveRecordStruct extends StructReader {

	/**
	 * Of the three fields only accountNo is public, so callers can read the account without
	 * building the map.
	 */
	public long accountNo;
	private long rank;
	private long score;

	public void parse(byte[] data) {
		setData(data);
		accountNo = readLong();
		rank = readLong();
		score = readLong();
	}

	public CytanixMap toMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, accountNo);
		map.put(696, rank);
		map.put(697, score);
		return map;
	}
}
