/*
 * Reads two single bytes followed by a 48-length text string.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TextRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}

	/**
	 * This is read first, before status.
	 */
	public byte kind;
	public byte status;
	public String text;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		kind = readByte();
		status = readByte();
		text = readString(48);
	}

}
