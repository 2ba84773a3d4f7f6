/*
 * Decodes a skill reply with two packed ints, each split into a 1-bit flag and a 31-bit value, and
 * exports four of its fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SkillReply extends StructReader {
    public long id;
    public int flagB;
    public int levelC;
    public int typeD;
    public long uid;
    public int flagF;
    public int valueG;
    public int countH;
    public long timeI;
    public int extraJ;
    public int extraK;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        id = readLong();
        int v = readInt();
        // Widths 1 and 31 split the int into bit 0 and bits 1 to 31.
        flagB = extractInt(v, 0, 1);
        levelC = extractInt(v, 1, 31);
        typeD = readInt();
        uid = readLong();
        int w = readInt();
        flagF = extractInt(w, 0, 1);
        valueG = extractInt(w, 1, 31);
        countH = readInt();
        timeI = readLong();
        extraJ = readInt();
        // The reply ends with two ints; extraK is decoded but not mapped.
        extraK = readInt();
    }


    @Override
    public CytanixMap getMap() {
    	CytanixMap map = new CytanixMap();
    	map.put(48, uid);
    	map.put(2562, valueG);
    	map.put(2573, timeI);
    	map.put(654, extraJ);
    	
        return map;
    }
}
