/*
 * Decodes a 16-byte record: a long user id, an int type, one flag byte split into grade, tier and
 * channel, then three plain bytes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class RankRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}
	
	public long userId;
	public int type;
	public byte grade;
	public byte tier;
	public byte channel;
	public byte ext1;
	public byte ext2;
	public byte ext3;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		userId = readLong();
		type = readInt();
		// One byte splits into 4, 2 and 2 bits from bit 0 upward.
		byte mFlag2 = readByte();
		// For a flag of 0x96 (1001 0110), grade gets 6, tier 1 and channel 2.
		grade = extractByte(mFlag2, 0, 4);
		tier = extractByte(mFlag2, 4, 2);
		channel = extractByte(mFlag2, 6, 2);
		ext1 = readByte();
		ext2 = readByte();
		ext3 = readByte();
	}

}
