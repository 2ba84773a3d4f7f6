/*
 * Reads a key, a packed int split into a 1-wide flag and a 31-wide version, and then five plain
 * ints.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SlotRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flag;
	public int version;
	public int alpha;
	public int beta;
	public int gamma;
	public int delta;
	public int epsilon;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The flag's width of 1 plus the version's width of 31 uses the whole int.
		flag = extractInt(mFlag1, 0, 1);
		version = extractInt(mFlag1, 1, 31);
		alpha = readInt();
		beta = readInt();
		gamma = readInt();
		delta = readInt();
		epsilon = readInt();
	}

}
