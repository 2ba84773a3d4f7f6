/*
 * Decodes a breed record from bytes and exports part of it as a CytanixMap. setData reads a long
 * id, one packed int split into eight bit fields, three ints, a long, four more ints, and finally
 * four ints into ids. getMap picks nine of these values by numeric key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BreedRecord extends StructReader{
	
	public long breedId;
	
	public int flagA;
	
	public int flagB;
	
	public int kindD;
	
	public int levelE;
	
	public int valueF;
	
	public int modeG;
	
	public int levelH;
	
	public int flagI;
	
	public int timeJ;
	
	public int countK;
	
	public int countL;
	
	public long timeM;
	
	public int valueN;
	
	public int countO;
	
	public int valueP;
	
	public int valueQ;
	
	public int[] ids;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		breedId = readLong();
		
		int groupFour = readInt();
		// Pairs 0/1, 1/1, 2/6, 8/8, 16/8, 24/3, 27/4 and 31/1 tile all 32 bits, so widening one
		// field means narrowing a neighbour.
		flagA = extractInt(groupFour, 0, 1);
		flagB = extractInt(groupFour, 1, 1);
		kindD = extractInt(groupFour, 2, 6);
		levelE = extractInt(groupFour, 8, 8);
		valueF = extractInt(groupFour, 16, 8);
		modeG = extractInt(groupFour, 24, 3);
		levelH = extractInt(groupFour, 27, 4);
		flagI = extractInt(groupFour, 31, 1);
		
		timeJ = readInt();
		countK = readInt();
		countL = readInt();
		
		timeM = readLong();
		
		valueN = readInt();
		countO = readInt();
		valueP = readInt();
		valueQ = readInt();
		
		// ids is read as four ints after valueQ, and the whole array goes into the map under key
		// 50.
		ids = readInts(4);
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(339, breedId);
		map.put(699, valueP);
		map.put(50, ids);
		map.put(692, kindD);
		map.put(662, modeG);
		map.put(820, levelE);
		map.put(128, levelH);
		map.put(761, countO);
		map.put(4609, timeM);
		return map;
	}
	
}
