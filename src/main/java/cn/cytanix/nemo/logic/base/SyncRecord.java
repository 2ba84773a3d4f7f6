/*
 * Decodes a sequence long, a packed dirty/version int, counters, four op bytes, fixed-length int
 * and long arrays, a byte matrix and two short byte arrays. It also declares itself Serializable.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import java.io.Serializable;

public class SyncRecord extends StructReader implements Serializable {

	@Override
	public int getSize() {
		return 0;
	}

	public long sequence;
	public int dirty;
	public int version;
	public int total;
	public long balance;
	public int bonus;
	public byte opA, opB, opC, opD;
	public int[] scores;
	public int[] levels;
	public long[] stamps;
	public byte[][] matrix;
	public byte[] key;
	public byte[] iv;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		sequence = readLong();
		int mFlag19 = readInt();
		// dirty is 1 wide at start 0 and version is 31 wide at start 1, which together fill the
		// int.
		dirty = extractInt(mFlag19, 0, 1);
		version = extractInt(mFlag19, 1, 31);
		total = readInt();
		balance = readLong();
		bonus = readInt();
		opA = readByte();
		opB = readByte();
		opC = readByte();
		opD = readByte();
		// The counts 4, 4 and 4 here, and the matrix arguments 4 and 13, are fixed, and the key
		// and iv reads start only after all of them.
		scores = readInts(4);
		levels = readInts(4);
		stamps = readLongs(4);
		matrix = readByteMatrix(4, 13);
		key = readBytes(4);
		iv = readBytes(8);
	}

}
