/*
 * Decodes a record whose read sequence and bit splits match AssetRecord's exactly: a key long, a
 * packed int split five ways, three ints, four longs, a packed int split in two and a 4-byte
 * payload. Only the names of the first and third fields differ.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ScheduleRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flag;
	public int kind;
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
		key = readLong();
		int mFlag1 = readInt();
		// The start/width pairs 0/1, 1/6, 7/4, 11/7 and 18/14 cover all 32 bits without a gap.
		flag = extractInt(mFlag1, 0, 1);
		kind = extractInt(mFlag1, 1, 6);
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
		// value takes the low 24 bits and tag takes the top 8.
		value = extractInt(mFlag2, 0, 24);
		tag = extractInt(mFlag2, 24, 8);
		payload = readBytes(4);
	}

}
