/*
 * Decodes a 32-byte pack record: a 64-bit id, an int split into a flag and three ranges, a value
 * int and two 64-bit times, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Pack definition
 */
public class Pack extends StructReader {
    /** Pack id */
    public long id;
    /** 1 bits */
    public int flagB;
    /** 8 bits */
    public int rangeC;
    /** 4 bits */
    public int rangeD;
    /** 19 bits */
    public int rangeE;
    /** 4 bytes */
    public int value;
    /** 8 bytes */
    public long timeG;
    /** 8 bytes */
    public long timeH;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+8+4+19 = 32, each starting where the last one ends, so rangeE covers bits 13
        // through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 8);
        rangeD = extractInt(packedNumber, 9, 4);
        rangeE = extractInt(packedNumber, 13, 19);

        value = readInt();
        timeG = readLong();
        timeH = readLong();
    }
}
