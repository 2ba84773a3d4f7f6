/*
 * Decodes a fish record from bytes in a fixed sequence: an id, plain ints, three packed ints split
 * into bit fields, four longs, a nested CounterRecord and a trailing stamp. Values are read one
 * after another in stream order, so moving a read call shifts every later field.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class FishDetail extends StructReader{
	
	public long fishId;
	
	public int flagA;
	
	public int flagB;
	
	public int typeBits;
	
	public int groupBits;
	
	public int valueBits;
	
	public int headerWord;
	
	public int level;
	
	public int exp;
	
	public long timeStamp;

	public int count;
	
	public int subCount;
	
	public long goldA;
	
	public long goldB;
	
	public long goldC;
	
	public long goldD;
	
	public CounterRecord status;
	
	public long stampTwo;
	
	public int widthBits;
	
	public int heightBits;
	
	public int lengthBits;
	
	public int ringBits;
	
	public int cornerBits;
	
	public int labelBits;
	
	public int leafBits;
	
	public int tailBits;

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		
		fishId = readLong();
		
		int flagFour = readInt();
		// The offset/width pairs 0/1, 1/1, 2/2, 4/4 and 8/24 cover all 32 bits of the word with no
		// overlap.
		flagA = extractInt(flagFour, 0, 1);
		flagB = extractInt(flagFour, 1, 1);
		typeBits = extractInt(flagFour, 2, 2);
		groupBits = extractInt(flagFour, 4, 4);
		valueBits = extractInt(flagFour, 8, 24);
		
		headerWord = readInt();
		level = readInt();
		
		exp = readInt();
		timeStamp = readLong();
		
		count = readInt();
		subCount = readInt();
		
		goldA = readLong();
		goldB = readLong();
		goldC = readLong();
		goldD = readLong();
		
		// nested record read with its own fixed size
		status = new CounterRecord();
		// Slicing by status.getSize() moves this reader past the nested record, so stampTwo is
		// read from the bytes that follow it.
		byte[] statusData = readBytes(status.getSize());
		status.setData(statusData);
		
		stampTwo = readLong();
		
		int edgeFour = readInt();
		// These pairs end with 16/16, so they also fill the whole word; the last word splits 30
		// plus 2.
		widthBits = extractInt(edgeFour, 0, 2);
		heightBits = extractInt(edgeFour, 2, 2);
		lengthBits = extractInt(edgeFour, 4, 4);
		ringBits = extractInt(edgeFour, 8, 4);
		cornerBits = extractInt(edgeFour, 12, 4);
		labelBits = extractInt(edgeFour, 16, 16);
		
		int tailFour = readInt();
		leafBits = extractInt(tailFour, 0, 30);
		tailBits = extractInt(tailFour, 30, 2);
	}
	
}
