/*
 * Decodes one fixed-order binary record into public fields, with a packed int split into five
 * sub-fields and a second packed int split into two. Each read starts where the previous one
 * ended, so setData must run before any field is used.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class AssetRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long stamp;
	public int flag;
	public int category;
	public int level;
	public int code;
	public int index;
	public int width, height, depth;
	public long timeA, timeB, timeC, timeD;
	public int value;
	public int tag;
	public byte[] payload;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		stamp = readLong();
		int mFlag1 = readInt();
		// The start/width pairs 0/1, 1/6, 7/4, 11/7 and 18/14 each begin where the last ended
		// (1+6=7, 7+4=11, 11+7=18), and they cover all 32 bits.
		flag = extractInt(mFlag1, 0, 1);
		category = extractInt(mFlag1, 1, 6);
		level = extractInt(mFlag1, 7, 4);
		code = extractInt(mFlag1, 11, 7);
		index = extractInt(mFlag1, 18, 14);
		width = readInt();
		height = readInt();
		depth = readInt();
		timeA = readLong();
		timeB = readLong();
		timeC = readLong();
		timeD = readLong();
		int mFlag2 = readInt();
		// The widths 24 and 8 split the second packed int in two, with tag taking the top eight
		// bits.
		value = extractInt(mFlag2, 0, 24);
		tag = extractInt(mFlag2, 24, 8);
		payload = readBytes(4);
	}
	
}
