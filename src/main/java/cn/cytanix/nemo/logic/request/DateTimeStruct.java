/*
 * Takes the member code from a notice record and exposes it under key 48.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * One 16-byte notice record that starts with the member's code (8 bytes).
 */
public class DateTimeStruct extends StructReader {

	private long code;

	public void parse(byte[] data) {
		setData(data);
		// Only the first 8 bytes are read; the remaining 8 are ignored.
		code = readLong();
	}

	public CytanixMap toMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, code);
		return map;
	}
}
