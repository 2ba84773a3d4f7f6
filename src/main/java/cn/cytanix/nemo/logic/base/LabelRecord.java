/*
 * Decodes a key, a packed int split into six sub-fields, a rank and a 48-length label string,
 * reading them in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class LabelRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flagA;
	public int modeB;
	public int flagB;
	public int flagC;
	public int flagD;
	public int amount;
	public int rank;
	public String label;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The widths are 1, 3, 1, 1, 1 and 25 at starts 0, 1, 4, 5, 6 and 7. amount gets the top
		// 25 bits, because 7+25=32.
		flagA = extractInt(mFlag1, 0, 1);
		modeB = extractInt(mFlag1, 1, 3);
		flagB = extractInt(mFlag1, 4, 1);
		flagC = extractInt(mFlag1, 5, 1);
		flagD = extractInt(mFlag1, 6, 1);
		amount = extractInt(mFlag1, 7, 25);
		rank = readInt();
		label = readString(48);
	}
	
}
