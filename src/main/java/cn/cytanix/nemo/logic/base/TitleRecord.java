/*
 * Decodes a key, a packed int split into two flags and a 30-wide value, an int, a stamp long,
 * three level ints and a 60-length title string.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TitleRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flagA;
	public int flagB;
	public int value;
	public int extra5;
	public long stamp;
	public int level;
	public int subLevel;
	public int subIndex;
	public String title;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The widths 1, 1 and 30 at starts 0, 1 and 2 use all 32 bits.
		flagA = extractInt(mFlag1, 0, 1);
		flagB = extractInt(mFlag1, 1, 1);
		value = extractInt(mFlag1, 2, 30);
		extra5 = readInt();
		stamp = readLong();
		level = readInt();
		subLevel = readInt();
		subIndex = readInt();
		// The title is the final read, and its extent is fixed by the argument 60.
		title = readString(60);
	}

}
