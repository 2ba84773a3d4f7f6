/*
 * Decodes a key, a packed int split into five sub-fields, one more int and two longs from a byte
 * array, reading them in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class BaseRecord extends StructReader {

	public long key;
	public int flagA;
	public int kindB;
	public int kindC;
	public int kindD;
	public int code;
	public int extra6;
	public long stampA, stampB;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The widths 1, 4, 4, 4 and 19 sum to 32, so the five sub-fields together use the whole
		// packed int.
		flagA = extractInt(mFlag1, 0, 1);
		kindB = extractInt(mFlag1, 1, 4);
		kindC = extractInt(mFlag1, 5, 4);
		kindD = extractInt(mFlag1, 9, 4);
		code = extractInt(mFlag1, 13, 19);
		extra6 = readInt();
		stampA = readLong();
		stampB = readLong();
	}

}
