/*
 * Decodes a status reply made of an id, a packed int split into a 1-bit flag and a 31-bit value,
 * three ints and a two-int array. It then maps five of these fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class StatusReply extends StructReader {

    public long id;
    public int flagB;
    public int bitsC;
    public int valueD;
    public int flagE;
    public int flagF;
    public int[] values;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        id = readLong();
        int v = readInt();
        flagB = extractInt(v, 0, 1);
        bitsC = extractInt(v, 1, 31);
        valueD = readInt();
        flagE = readInt();
        flagF = readInt();
        // The two trailing ints are read as an array and are left out of the map.
        values = readInts(2);
    }

    @Override
    public CytanixMap getMap() {
    	CytanixMap map = new CytanixMap();
    	map.put(50, id);
    	map.put(692, bitsC);
    	map.put(177, flagE);
    	map.put(178, flagF);
    	map.put(1689, valueD);
        return map;
    }
}
