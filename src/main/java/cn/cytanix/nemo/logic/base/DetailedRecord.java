/*
 * Decodes a record with a fixed size of 160 into fields taken from a packed byte, three plain
 * bytes, a packed int, an embedded ProfileRecord, a 32-length string and a 16-byte signature. The
 * embedded record is read from a slice of exactly its own getSize length, so the reads that follow
 * start right after it.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class DetailedRecord extends StructReader {

	@Override
	public int getSize() {
		return 160;
	}

	public long serial;
	public byte modeA, modeB, modeC, modeD, modeE;
	public byte flagX, flagY, flagZ;
	public int code;
	public int isCached;
	public int tier;
	public int sub;
	public int bulkSize;
	public int count;
	public long timestamp;
	public int extraA, extraB, extraC, extraD;
	public ProfileRecord detail;
	public String name;
	public int minValue, maxValue;
	public long token;
	public byte[] signature;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		serial = readLong();
		byte mFlag5 = readByte();
		// The widths 1, 3, 2, 1 and 1, starting at 0, 1, 4, 6 and 7, fill all eight bits of
		// mFlag5.
		modeA = extractByte(mFlag5, 0, 1);
		modeB = extractByte(mFlag5, 1, 3);
		modeC = extractByte(mFlag5, 4, 2);
		modeD = extractByte(mFlag5, 6, 1);
		modeE = extractByte(mFlag5, 7, 1);
		flagX = readByte();
		flagY = readByte();
		flagZ = readByte();
		code = readInt();
		int mFlag6 = readInt();
		// The widths 1, 7, 8 and 16 fill the 32 bits, so bulkSize comes from bits 16 through 31.
		isCached = extractInt(mFlag6, 0, 1);
		tier = extractInt(mFlag6, 1, 7);
		sub = extractInt(mFlag6, 8, 8);
		bulkSize = extractInt(mFlag6, 16, 16);
		count = readInt();
		timestamp = readLong();
		extraA = readInt(); extraB = readInt();
		extraC = readInt(); extraD = readInt();
		// The ProfileRecord must be created before the read, because its getSize decides how many
		// bytes readBytes takes.
		detail = new ProfileRecord(); detail.setData(readBytes(detail.getSize()));
		// The argument 32 fixes how far the string read extends, and the minValue read begins
		// after it.
		name = readString(32);
		minValue = readInt(); maxValue = readInt();
		token = readLong();
		signature = readBytes(16);
	}
	
}
