/*
 * Decodes status fields in an order that differs from their declarations. There are three ints,
 * two unsigned values held in longs, a retry count, a packed int split into a mask, eleven single
 * flags and a 3-wide level, then five ranks, and a packed int split into three scores. Two spare
 * ints are read last.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class StatusRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public int scoreTop;
	public int spare1, spare2;
	public int seq;
	public int cmd;
	public int status;
	public long startTs, endTs;
	public int retries;
	public int mask;
	public int enabledA, enabledB, enabledC, enabledD, enabledE, enabledF;
	public int enabledG, enabledH, enabledI, enabledJ, enabledK;
	public int levelBits;
	public int rankA, rankB, rankC, rankD, rankE;
	public int scoreLo, scoreHi;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		seq = readInt();
		cmd = readInt();
		status = readInt();
		// startTs and endTs are read as unsigned 32-bit values into longs.
		startTs = readUnsignedInt();
		endTs = readUnsignedInt();
		retries = readInt();
		int mFlag24 = readInt();
		// The 18-wide mask uses 0 through 17, the eleven 1-wide flags use 18 through 28, and
		// levelBits takes 29 through 31, so 18+11+3=32.
		mask = extractInt(mFlag24, 0, 18);
		enabledA = extractInt(mFlag24, 18, 1);
		enabledB = extractInt(mFlag24, 19, 1);
		enabledC = extractInt(mFlag24, 20, 1);
		enabledD = extractInt(mFlag24, 21, 1);
		enabledE = extractInt(mFlag24, 22, 1);
		enabledF = extractInt(mFlag24, 23, 1);
		enabledG = extractInt(mFlag24, 24, 1);
		enabledH = extractInt(mFlag24, 25, 1);
		enabledI = extractInt(mFlag24, 26, 1);
		enabledJ = extractInt(mFlag24, 27, 1);
		enabledK = extractInt(mFlag24, 28, 1);
		levelBits = extractInt(mFlag24, 29, 3);
		rankA = readInt(); rankB = readInt(); rankC = readInt(); rankD = readInt(); rankE = readInt();
		int mFlag25 = readInt();
		// Widths of 16, 8 and 8 split mFlag25. scoreTop is declared first but comes from these top
		// eight bits.
		scoreLo = extractInt(mFlag25, 0, 16);
		scoreHi = extractInt(mFlag25, 16, 8);
		scoreTop = extractInt(mFlag25, 24, 8);
		// The two spares are read last, after mFlag25, even though they are declared near the top.
		spare1 = readInt();
		spare2 = readInt();
	}
	
}
