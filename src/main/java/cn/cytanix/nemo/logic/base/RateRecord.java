/*
 * Reads a key, a packed int split into four sub-fields and five rate ints, in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class RateRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int flag;
	public int kindX;
	public int modeY;
	public int total;
	public int rateA;
	public int rateB;
	public int rateC;
	public int rateD;
	public int rateE;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The widths 1, 8, 3 and 20 start at 0, 1, 9 and 12, so total takes bits 12 through 31.
		flag = extractInt(mFlag1, 0, 1);
		kindX = extractInt(mFlag1, 1, 8);
		modeY = extractInt(mFlag1, 9, 3);
		total = extractInt(mFlag1, 12, 20);
		rateA = readInt();
		rateB = readInt();
		rateC = readInt();
		rateD = readInt();
		rateE = readInt();
	}
	
}
