/*
 * Reads one commended-member record in field order and republishes it under keys 51, 256 and 669.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * One commended member: employee code (8 bytes), points (4 bytes), then the award's name as
 * NUL-ended UTF-8.
 */
public class LeaveMemberStruct extends StructReader {

	private long employee;
	private int points;
	private String name;

	public void parse(byte[] data) {
		setData(data);
		employee = readLong();
		points = readInt();
		// The name takes whatever bytes remain after the 12 fixed ones, so it must be read last.
		name = readRemainingString();
	}

	public CytanixMap toMap() {
		CytanixMap map = new CytanixMap();
		map.put(51, employee);
		map.put(256, name);
		map.put(669, points);
		return map;
	}
}
