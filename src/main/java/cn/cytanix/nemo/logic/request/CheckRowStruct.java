/*
 * Reads one 16-byte attendance row and republishes it as a map keyed 48, 128 and 662.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * One attendance row: member code (8 bytes), count and status (4 bytes each).
 */
public class CheckRowStruct extends StructReader {

	private long code;
	private int count;
	private int status;

	@Override
	public void setData(byte[] data) {
		// The base call must come first so the reads below start at byte 0, in the order code,
		// count, status.
		super.setData(data);
		code = readLong();
		count = readInt();
		status = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, code);
		map.put(128, count);
		map.put(662, status);
		return map;
	}
}
