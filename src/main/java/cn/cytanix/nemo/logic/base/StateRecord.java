/*
 * Decodes a timestamp, one packed word split into eight fields, and three plain ints.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class StateRecord extends StructReader {
    public long time;
    public int flagA;
    public int flagB;
    public int kindA;
    public int kindB;
    public int rangeA;
    public int rangeB;
    public int flagC;
    public int flagD;
    public int valueA;
    public int valueB;
    public int valueC;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The widths are 1 + 1 + 4 + 4 + 7 + 12 + 1 + 2 = 32. flagD is 2 bits wide at offset 30,
        // not one bit like flagA, flagB and flagC.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        flagB = extractInt(bitvalue, 1, 1);
        kindA = extractInt(bitvalue, 2, 4);
        kindB = extractInt(bitvalue, 6, 4);
        rangeA = extractInt(bitvalue, 10, 7);
        rangeB = extractInt(bitvalue, 17, 12);
        flagC = extractInt(bitvalue, 29, 1);
        flagD = extractInt(bitvalue, 30, 2);
        valueA = readInt();
        valueB = readInt();
        valueC = readInt();
    }
}
