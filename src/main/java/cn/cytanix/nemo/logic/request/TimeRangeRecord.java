/*
 * Decodes a long id, two longs each split into a one-bit flag and a 63-bit value, and two ints,
 * then exports six values as a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TimeRangeRecord	extends StructReader {
	
	public long startId;
	
	public long flagOne;
	
	public long valueOne;
	
	public long flagTwo;
	
	public long valueTwo;
	
	public int countOne;
	
	public int countTwo;

	@Override
	public void setData(byte[] d) {
		super.setData(d);
		startId = readLong();
		
		long lowSlice = readLong();
		// Pairs 0/1 and 1/63 cover all 64 bits of each slice; highSlice is split the same way.
		flagOne = extractLong(lowSlice, 0, 1);
		valueOne = extractLong(lowSlice, 1, 63);
		
		long highSlice = readLong();
		flagTwo = extractLong(highSlice, 0, 1);
		valueTwo = extractLong(highSlice, 1, 63);
		
		countOne = readInt();
		countTwo = readInt();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(691, startId);
		map.put(50, valueOne);
		map.put(793, flagTwo);
		map.put(2048, valueTwo);
		map.put(671, countOne);
		map.put(1689, countTwo);
		return map;
	}

}
