/*
 * Decodes an id, a packed int split into five codes and flags, one int, two longs, six ints and an
 * expiry long. getSize reports 160.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class LinkRecord extends StructReader {

	@Override
	public int getSize() {
		return 160;
	}
	
	public long id;
	public int flagA;
	public int codeA;
	public int codeB;
	public int flagB;
	public int codeC;
	public int ext1;
	public long start, end;
	public int p1, p2, p3, p4, p5, p6;
	public long expireAt;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		id = readLong();
		int mFlag26 = readInt();
		// The widths 1, 12, 3, 1 and 15 at starts 0, 1, 13, 16 and 17 add up to 32, so codeC takes
		// the top 15 bits.
		flagA = extractInt(mFlag26, 0, 1);
		codeA = extractInt(mFlag26, 1, 12);
		codeB = extractInt(mFlag26, 13, 3);
		flagB = extractInt(mFlag26, 16, 1);
		codeC = extractInt(mFlag26, 17, 15);
		ext1 = readInt();
		start = readLong();
		end = readLong();
		p1 = readInt(); p2 = readInt(); p3 = readInt();
		p4 = readInt(); p5 = readInt(); p6 = readInt();
		expireAt = readLong();
	}

}
