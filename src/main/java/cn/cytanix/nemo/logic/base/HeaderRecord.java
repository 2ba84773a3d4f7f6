/*
 * Decodes four ints, a 49-byte header, three single bytes, four counters and a 44-byte footer from
 * a byte array, in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class HeaderRecord extends StructReader {

	@Override
	public int getSize() {
		return 0;
	}
	
	public int userNo;
	public int seq;
	public int stateA, stateB;
	public byte[] header;
	public byte flagA, flagB, flagC;
	public int count1, count2, count3, count4;
	public byte[] footer;
	
	@Override
	public void setData(byte[] data) {
		super.setData(data);
		userNo = readInt();
		seq = readInt();
		stateA = readInt();
		stateB = readInt();
		// readBytes(49) fixes the header length, and flagA starts right after it, so changing 49
		// moves every later field.
		header = readBytes(49);
		flagA = readByte();
		flagB = readByte();
		flagC = readByte();
		count1 = readInt(); count2 = readInt();
		count3 = readInt(); count4 = readInt();
		// The footer is the last read, and it takes a fixed 44 bytes.
		footer = readBytes(44);
	}

}
