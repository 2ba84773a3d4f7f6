/*
 * Decodes a fish state record: an owner id, a packed int, four ints, a second packed int, a nested
 * FishBits block and a label of width 64. It then exports eight of these values, three of them
 * from FishBits, as a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.FishBits;
import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class FishStateRecord extends StructReader{
	
	public long ownerId;
	
	public int flagA;
	
	public int kindC;
	
	public int valueD;
	
	public int stampE;
	
	public int stampF;
	
	public int stampG;
	
	public int stampH;
	
	public int valueI;
	
	public int flagJ;
	
	public FishBits bits;
	
	public String label;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		ownerId = readLong();
		
		int topFour = readInt();
		// Pairs 0/1, 1/10 and 11/21 cover the whole 32-bit word.
		flagA = extractInt(topFour, 0, 1);
		kindC = extractInt(topFour, 1, 10);
		valueD = extractInt(topFour, 11, 21);
		
		stampE = readInt();
		stampF = readInt();
		stampG = readInt();
		stampH = readInt();
		
		int groupFour = readInt();
		valueI = extractInt(groupFour, 0, 31);
		flagJ = extractInt(groupFour, 31, 1);
		
		bits = new FishBits();
		// Taking exactly bits.getSize() bytes keeps the label starting right after the nested
		// block.
		byte[] bitsData = readBytes(bits.getSize());
		bits.setData(bitsData);
		
		label = readString(64);
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, ownerId);
		// valueI and stampF are masked to non-negative longs; for example, a stampF of -2 is
		// exported as 4294967294.
		map.put(1688, (long) valueI & 0xffffffffl);
		map.put(256, label);
		map.put(129, (long) stampF & 0xffffffffl);
		map.put(669, valueD);
		
		map.put(663, bits.lowBits);
		map.put(698, bits.highBits);
		map.put(659, bits.extra);
		return map;
	}

}
