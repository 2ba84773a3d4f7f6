/*
 * Decodes map data from bytes in setData, splitting one packed int into four fields, and getMap
 * reports all six decoded fields under fixed keys. Calling getMap before setData yields zeros.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MapInfoResponse extends StructReader {
	
    public long mapId;
    public int typeA;
    public int levelA;
    public int levelB;
    public int flagB;
    public int countA;

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, mapId);
		map.put(698, typeA);
		map.put(1675, levelA);
		map.put(1676, levelB);
		map.put(1287, flagB);
		map.put(4865, countA);
		return map;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		this.mapId = this.readLong();
		this.typeA = this.readInt();
		int gateBits = this.readInt();
		// The start/width pairs 0+4, 4+4, 8+1 and 9+23 cover bits 0 through 31 without overlap, so
		// widening one field requires shrinking a neighbour.
		this.levelA = this.extractInt(gateBits, 0, 4);
		this.levelB = this.extractInt(gateBits, 4, 4);
		this.flagB = this.extractInt(gateBits, 8, 1);
		this.countA = this.extractInt(gateBits, 9, 23);
	}

}
