/*
 * Decodes a feed record made of a long id, one packed int, three ints and a long time, and exports
 * six of its values as a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class FeedRecord extends StructReader{

	public long feedId;
	
	public int flagA;
	
	public int flagB;
	
	public int kindD;
	
	public int kindE;
	
	public int valueF;
	
	public int valueG;
	
	public int valueH;
	
	public int valueI;
	
	public int valueJ;
	
	public long timeK;
	
	@Override
	public void setData(byte[] d) {
		super.setData(d);
		feedId = readLong();
		
		int groupFour = readInt();
		// Pairs 0/1, 1/1, 2/7, 9/7, 16/8 and 24/8 cover all 32 bits of the packed word.
		flagA = extractInt(groupFour, 0, 1);
		flagB = extractInt(groupFour, 1, 1);
		kindD = extractInt(groupFour, 2, 7);
		kindE = extractInt(groupFour, 9, 7);
		valueF = extractInt(groupFour, 16, 8);
		valueG = extractInt(groupFour, 24, 8);
		
		valueH = readInt();
		valueI = readInt();
		valueJ = readInt();
		
		timeK = readLong();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		// valueF is the only value from the packed word that reaches the map.
		map.put(50, feedId);
		map.put(674, valueF);
		map.put(669, valueH);
		map.put(761, valueI);
		map.put(760, valueJ);
		map.put(339, timeK);
		return map;
	}

}
