/*
 * Reads a key, a packed int split into ten flag, mode, level, type and index sub-fields, and five
 * spare ints.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SwitchRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	public long key;
	public int isOn;
	public int isOff;
	public int mode;
	public int hasA, hasB, hasC;
	public int level;
	public int isLocked;
	public int type;
	public int index;
	public int spareA, spareB, spareC, spareD, spareE;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		key = readLong();
		int mFlag1 = readInt();
		// The widths are 1, 1, 2, 1, 1, 1, 5, 1, 2 and 17 at starts 0, 1, 2, 4, 5, 6, 7, 12, 13
		// and 15. Each start is the previous start plus its width, and 15+17=32.
		isOn = extractInt(mFlag1, 0, 1);
		isOff = extractInt(mFlag1, 1, 1); 
		mode = extractInt(mFlag1, 2, 2);
		hasA = extractInt(mFlag1, 4, 1);
		hasB = extractInt(mFlag1, 5, 1);
		hasC = extractInt(mFlag1, 6, 1);
		level = extractInt(mFlag1, 7, 5);
		isLocked = extractInt(mFlag1, 12, 1);
		type = extractInt(mFlag1, 13, 2);
		index = extractInt(mFlag1, 15, 17);
		// The five spares follow the packed int in declaration order.
		spareA = readInt();
		spareB = readInt();
		spareC = readInt();
		spareD = readInt();
		spareE = readInt();
	}
	
}
