/*
 * Decodes a fixed binary reply into account fields, then copies a subset into a numbered-key
 * CytanixMap. setData must run before getMap, because getMap only copies what setData filled.
 * serial, flagB, flagF and lowL are decoded but left out of the map.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class AccountInfoReply extends StructReader {
    public long serial;
    public long flagB;
    public long countC;
    public long levelD;
    public long modeE;
    public long flagF;
    public long timeG;
    public long timeH;
    public long valueI;
    public long valueJ;
    public int codeK;
    public long lowL;
    public long userId;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        serial = readLong();
        // One 64-bit word holds five packed fields. Read as start bit and width, the pairs 0/1,
        // 1/30, 31/30, 61/2 and 63/1 cover all 64 bits with no gap or overlap.
        long v = readLong();
        flagB = extractLong(v, 0, 1);
        countC = extractLong(v, 1, 30);
        levelD = extractLong(v, 31, 30);
        modeE = extractLong(v, 61, 2);
        flagF = extractLong(v, 63, 1);
        timeG = readLong();
        timeH = readLong();
        valueI = readUnsignedInt();
        valueJ = readUnsignedInt();
        codeK = readInt();
        lowL = readInt();
        userId = readLong();
    }

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, userId);
		map.put(1540, countC);
		map.put(1539, levelD);
		map.put(268, modeE);
		map.put(338, timeG);
		map.put(59, timeH);
		map.put(1687, codeK);
		map.put(177, valueI);
		map.put(178, valueJ);
		return map;
	}
}
