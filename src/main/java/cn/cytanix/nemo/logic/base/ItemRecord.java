/*
 * Decodes a key, two packed ints split into four sub-fields each, three spare ints and a 36-byte
 * blob, reading them in that fixed order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ItemRecord extends StructReader {

	public long key;
	public int flagA;
	public int kindA, kindB, kindC;
	public int code;
	public int value;
	public int flagC;
	public int levelX, levelY;
	public int spare1, spare2, spare3;
	public byte[] blob;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// In mFlag1 the widths are 1, 4, 4, 3 and 20 at starts 0, 1, 5, 9 and 12, which sums to
		// 32.
		flagA = extractInt(mFlag1, 0, 1);
		kindA = extractInt(mFlag1, 1, 4);
		kindB = extractInt(mFlag1, 5, 4);
		kindC = extractInt(mFlag1, 9, 3);
		code = extractInt(mFlag1, 12, 20);
		int mFlag2 = readInt();
		// In mFlag2 the widths are 20, 1, 5 and 6 at starts 0, 20, 21 and 26, which also fills 32
		// bits.
		value = extractInt(mFlag2, 0, 20);
		flagC = extractInt(mFlag2, 20, 1);
		levelX = extractInt(mFlag2, 21, 5);
		levelY = extractInt(mFlag2, 26, 6);
		spare1 = readInt();
		spare2 = readInt();
		spare3 = readInt();
		blob = readBytes(36);
	}
	
}
