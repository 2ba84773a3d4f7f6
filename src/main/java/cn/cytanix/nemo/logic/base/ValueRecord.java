/*
 * Decodes a base time, one packed word split into eight fields, three ints and two stamps read
 * with readUnsignedInt. getSize returns 32, and after the 24 bytes of time, word and ints, that
 * leaves 4 bytes for each stamp.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ValueRecord extends StructReader {

    public long baseTime;

    public int flagA;

    public int kindA;

    public int kindB;

    public int levelA;

    public int levelB;

    public int rangeA;

    public int countA;

    public int countB;

    public int valueA;

    public int valueB;

    public int valueC;

    public long stampA;

    public long stampB;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        baseTime = readLong();
        // The widths are 1 + 3 + 4 + 6 + 2 + 2 + 1 + 13 = 32. countA is a single bit at offset 18,
        // and countB is the 13 bits that start at offset 19.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        kindA = extractInt(bitvalue, 1, 3);
        kindB = extractInt(bitvalue, 4, 4);
        levelA = extractInt(bitvalue, 8, 6);
        levelB = extractInt(bitvalue, 14, 2);
        rangeA = extractInt(bitvalue, 16, 2);
        countA = extractInt(bitvalue, 18, 1);
        countB = extractInt(bitvalue, 19, 13);
        valueA = readInt();
        valueB = readInt();
        valueC = readInt();
        stampA = readUnsignedInt();
        stampB = readUnsignedInt();
    }

    @Override
    public int getSize() {
        return 32;
    }

}
