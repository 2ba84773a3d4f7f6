/*
 * Decodes a key, a packed int split into six sub-fields, one int, a stamp long and two unsigned
 * 32-bit values held in longs.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class RouteRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long entryKey;
	public int flagX;
	public int kindA;
	public int sizeA;
	public int levelA;
	public int classA;
	public int weight;
	public int ext;
	public long stamp;
	public long expire;
	public long nonce;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		entryKey = readLong();
		int mFlag5 = readInt();
		// The widths are 1, 4, 12, 5, 3 and 7 at starts 0, 1, 5, 17, 22 and 25, which sums to 32.
		flagX = extractInt(mFlag5, 0, 1);
		kindA = extractInt(mFlag5, 1, 4);
		sizeA = extractInt(mFlag5, 5, 12);
		levelA = extractInt(mFlag5, 17, 5);
		classA = extractInt(mFlag5, 22, 3);
		weight = extractInt(mFlag5, 25, 7);
		ext = readInt();
		stamp = readLong();
		// A long has room for the full unsigned 32-bit range of 0 to 4294967295, which an int
		// could not hold.
		expire = readUnsignedInt();
		nonce = readUnsignedInt();
	}
	
}
