/*
 * Decodes a hatch record made of a long id, one packed int, three ints and a long time, and
 * exports five of those values as a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class HatchRecord extends StructReader{
	
	public long hatchId;
	
	public int flagA;
	
	public int flagB;
	
	public int codeD;
	
	public int rangeE;
	
	public int valueF;
	
	public int valueG;
	
	public int valueH;
	
	public long timeI;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		hatchId = readLong();
		
		int groupFour = readInt();
		// Pairs 0/1, 1/1, 2/16 and 18/14 cover all 32 bits of the packed word.
		flagA = extractInt(groupFour, 0, 1);
		flagB = extractInt(groupFour, 1, 1);
		codeD = extractInt(groupFour, 2, 16);
		rangeE = extractInt(groupFour, 18, 14);
		
		valueF = readInt();
		valueG = readInt();
		valueH = readInt();
		
		timeI = readLong();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(368, hatchId);
		// codeD is the only value from the packed word that is exported.
		map.put(662, codeD);
		map.put(698, valueF);
		map.put(761, valueG);
		map.put(760, valueH);
		return map;
	}
	
}
