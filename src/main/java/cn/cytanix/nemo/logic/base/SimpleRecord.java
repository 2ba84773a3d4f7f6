/*
 * Decodes a timestamp, one packed word split into six fields, and an int count.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SimpleRecord extends StructReader {
    public long time;
    public int flagA;
    public int kindA;
    public int kindB;
    public int kindC;
    public int flagB;
    public int range;
    public int count;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The widths are 1 + 3 + 4 + 4 + 1 + 19 = 32, and range takes the 19 bits that start at
        // offset 13.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        kindA = extractInt(bitvalue, 1, 3);
        kindB = extractInt(bitvalue, 4, 4);
        kindC = extractInt(bitvalue, 8, 4);
        flagB = extractInt(bitvalue, 12, 1);
        range = extractInt(bitvalue, 13, 19);
        count = readInt();
    }

}
