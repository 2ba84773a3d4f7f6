/*
 * Reads four edge ints and an updatedAt long, and getSize reports 24. LoginState uses that value
 * to size the slice it embeds.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class PositionRecord extends StructReader {

	@Override
	public int getSize() {
		return 24;
	}
	
	public int left;
	public int top;
	public int right, bottom;
	public long updatedAt;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		left = readInt();
		top = readInt();
		right = readInt();
		bottom = readInt();
		updatedAt = readLong();
	}

}
