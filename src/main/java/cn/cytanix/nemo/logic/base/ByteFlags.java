/*
 * Unpacks a single byte into five small fields, and getSize reports 1, the one byte that setData
 * consumes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ByteFlags extends StructReader {

	@Override
	public int getSize() {
		return 1;
	}
	
	public byte active;
	public byte paused;
	public byte synced;
	public byte priority;
	public byte kind;
	
	@Override
	public void setData(byte[] buf) {
		super.setData(buf);
		byte mFlag0 = readByte();
		// The widths 1, 1, 1, 2 and 3 sum to 8, so each bit of the byte goes to exactly one field.
		active = extractByte(mFlag0, 0, 1);
		paused = extractByte(mFlag0, 1, 1);
		synced = extractByte(mFlag0, 2, 1);
		priority = extractByte(mFlag0, 3, 2);
		kind = extractByte(mFlag0, 5, 3);
	}
	
}
