/*
 * Decodes a task record made of a long id, one packed int holding fifteen fields, nine ints and
 * two longs, and exports nine values as a CytanixMap. getMap takes the id, kindC, kindJ, the five
 * one-bit flags K to O, and countR.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TaskRecord extends StructReader{
	
	/**
	 * Declared first but read last: the byte layout follows the read order in setData, not the
	 * order of the fields.
	 */
	public long timeA;
	
	public long taskId;
	
	public int flagB;
	
	public int kindC;
	
	public int flagD;
	
	public int flagE;
	
	public int flagF;
	
	public int flagG;
	
	public int flagH; 
	
	public int flagI;
	
	public int kindJ;
	
	public int flagK;
	
	public int flagL;
	
	public int flagM;
	
	public int flagN;
	
	public int flagO;
	
	public int kindP;
	
	public int countQ;
	
	public int countR;
	
	public int countS;
	
	public int countT;
	
	public int countU;
	
	public int countV;
	
	public int countW;
	
	public int countX;
	
	public int countY;
	
	public long timeZ;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		taskId = readLong();
		
		int groupFour = readInt();
		// Pairs run from 0/1 up to 16/1 in one- to three-bit steps, then end with 17/15, covering
		// all 32 bits.
		flagB = extractInt(groupFour, 0, 1);
		kindC = extractInt(groupFour, 1, 3);
		flagD = extractInt(groupFour, 4, 1);
		flagE = extractInt(groupFour, 5, 1);
		flagF = extractInt(groupFour, 6, 1);
		flagG = extractInt(groupFour, 7, 1);
		flagH = extractInt(groupFour, 8, 1);
		flagI = extractInt(groupFour, 9, 1);
		kindJ = extractInt(groupFour, 10, 2);
		flagK = extractInt(groupFour, 12, 1);
		flagL = extractInt(groupFour, 13, 1);
		flagM = extractInt(groupFour, 14, 1);
		flagN = extractInt(groupFour, 15, 1);
		flagO = extractInt(groupFour, 16, 1);
		kindP = extractInt(groupFour, 17, 15);
		
		countQ = readInt();
		countR = readInt();
		countS = readInt();
		countT = readInt();
		countU = readInt();
		countV = readInt();
		countW = readInt();
		
		countX = readInt();
		countY = readInt();
		
		timeZ = readLong();
		timeA = readLong();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, taskId);
		map.put(692, kindC);
		map.put(805, countR);
		map.put(707, kindJ);
		map.put(783, flagK);
		map.put(259, flagL);
		map.put(25, flagM);
		map.put(1690, flagN);
		map.put(2561, flagO);
		return map;
	}
	
}
