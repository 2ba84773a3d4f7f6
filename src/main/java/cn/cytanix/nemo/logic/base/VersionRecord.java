/*
 * Reads a key, a packed int split into a 1-wide flag and a 31-wide version, and a trailing int.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class VersionRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flag;
	public int version;
	public int extra4;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		flag = extractInt(mFlag1, 0, 1);
		version = extractInt(mFlag1, 1, 31);
		extra4 = readInt();
	}
}
