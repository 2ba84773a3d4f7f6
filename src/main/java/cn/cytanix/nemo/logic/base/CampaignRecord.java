/*
 * Decodes a record made of a key, a packed int split into seven sub-fields, three counters, a
 * second packed int split into two halves, a rank, two longs and four trailing ints.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class CampaignRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flagA;
	public int flagB;
	public int sub;
	public int flagC;
	public int modeA;
	public int slot;
	public int index;
	public int countA, countB, countC;
	public int lowA, highA;
	public int rankX;
	public long startTs, endTs;
	public int eA, eB, eC, eD;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The starts are 0, 1, 2, 10, 11, 14 and 19, and the widths are 1, 1, 8, 1, 3, 5 and 13.
		// Each start is the previous start plus its width, and the last one ends at 19+13=32.
		flagA = extractInt(mFlag1, 0, 1);
		flagB = extractInt(mFlag1, 1, 1);
		sub = extractInt(mFlag1, 2, 8);
		flagC = extractInt(mFlag1, 10, 1);
		modeA = extractInt(mFlag1, 11, 3);
		slot = extractInt(mFlag1, 14, 5);
		index = extractInt(mFlag1, 19, 13);
		countA = readInt();
		countB = readInt();
		countC = readInt();
		int mFlag2 = readInt();
		// lowA and highA each take 16 bits of mFlag2.
		lowA = extractInt(mFlag2, 0, 16);
		highA = extractInt(mFlag2, 16, 16);
		rankX = readInt();
		startTs = readLong();
		endTs = readLong();
		eA = readInt();
		eB = readInt();
		eC = readInt();
		eD = readInt();
	}

}
