/*
 * Decodes a battle record from raw bytes in setData and exposes eight of the decoded fields
 * through getMap. setData must run first; otherwise getMap reports the fields' default zeros.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BattleResultResponse extends StructReader {
	
    public long battleId;
    public int flagA;
    public int modeA;
    public int levelA;
    public int flagB;
    public int flagC;
    public int status;
    public int points;
    public int rank;
    public long timeA;
    public long timeB;
    public long timeC;
    public long[] stats;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		// Reads happen in wire order, so inserting or reordering one read shifts every field after
		// it.
		battleId = readLong();
		int structType = readInt();
		// Read as start and width, the pairs run 0+1, 1+5, 6+6, 12+2, 14+2, 16+2 and 18+14, so
		// they cover all 32 bits of the word with no gap. Changing one width means shifting every
		// later start.
		flagA = extractInt(structType, 0, 1);
		modeA = extractInt(structType, 1, 5);
		levelA = extractInt(structType, 6, 6);
		flagB = extractInt(structType, 12, 2);
		flagC = extractInt(structType, 14, 2);
		status = extractInt(structType, 16, 2);
		points = extractInt(structType, 18, 14);
		rank = readInt();
		timeA = readLong();
		timeB = readLong();
		timeC = readLong();
		stats = readLongs(3);
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, battleId);
		map.put(692, modeA);
		map.put(707, levelA);
		map.put(2052, flagC);
		map.put(682, status);
		map.put(699, rank);
		map.put(696, flagB);
		map.put(50, timeA);
		return map;
	}

}
