/*
 * Decodes a 16-byte record into two longs and exposes them as a CytanixMap. Call parse before
 * toMap, or both values stay 0.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * One awarded member: employee code and points (8 bytes each).
 */
public class TallyMemberStruct extends StructReader {

	private long employee;
	private long points;

	public void parse(byte[] data) {
		setData(data);
		employee = readLong();
		points = readLong();
	}

	public CytanixMap toMap() {
		CytanixMap map = new CytanixMap();
		map.put(661, employee);
		map.put(706, points);
		return map;
	}
}
