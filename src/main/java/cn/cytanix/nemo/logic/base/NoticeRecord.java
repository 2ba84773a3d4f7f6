/*
 * Decodes a notice: a timestamp, one packed word, three ints, two longs and a string of length 64.
 * getMap exports six of these under integer keys.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class NoticeRecord extends StructReader {
    public long time;

    public int kindA;

    public int kindB;

    public int kindC;

    public int kindD;

    public int sizeA;

    public int valueA;

    public long longA;

    public int valueB;

    public int valueC;

    public long longB;

    public String message;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The widths are 1 + 1 + 1 + 5 + 24 = 32.
        long bitvalue = readInt();
        kindA = extractInt(bitvalue,0,1);
        kindB = extractInt(bitvalue,1,1);
        kindC = extractInt(bitvalue,2,1);
        kindD = extractInt(bitvalue,3,5);
        sizeA = extractInt(bitvalue,8,24);
        // The read order is valueA, valueB, valueC, then longA and longB, which differs from the
        // field declaration order. These reads, not the declarations, define the layout.
        valueA = readInt();
        valueB = readInt();
        valueC = readInt();
        longA = readLong();
        longB = readLong();
        message = readString(64);
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public CytanixMap getMap() {
        // kindA, kindB, kindC, sizeA, valueA and longA are not exported.
        CytanixMap map = new CytanixMap();
        map.put(256, message);
        map.put(669,kindD);
        map.put(2048, longB);
        map.put(48, time);
        map.put(1689, valueB);
        map.put(713, valueC);
        return map;
    }

}
