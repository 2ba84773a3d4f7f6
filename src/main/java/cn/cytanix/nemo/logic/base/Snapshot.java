/*
 * Decodes a 32-byte snapshot: a 64-bit id, an int packed with seven bit fields, a value int, a
 * 64-bit time, and count and total ints, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Snapshot extends StructReader {
    public long id;
    /** 1 bits */
    public int flagB;
    /** 4 bits */
    public int rangeC;
    /** 3 bits */
    public int rangeD;
    /** 4 bits */
    public int rangeE;
    /** 2 bits */
    public int rangeF;
    /** 1 bits */
    public int flagG;
    /** 17 bits */
    public int rangeH;
    /** 4 bytes */
    public int value;
    /** 8 bytes */
    public long time;
    /** 4 bytes */
    public int count;
    /** 4 bytes */
    public int total;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Starts 0,1,5,8,12,14,15 with widths 1,4,3,4,2,1,17: each start is the previous start
        // plus its width, so rangeH fills bits 15 through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 4);
        rangeD = extractInt(packedNumber, 5, 3);
        rangeE = extractInt(packedNumber, 8, 4);
        rangeF = extractInt(packedNumber, 12, 2);
        flagG = extractInt(packedNumber, 14, 1);
        rangeH = extractInt(packedNumber, 15, 17);

        value = readInt();
        time = readLong();
        count = readInt();
        total = readInt();
    }
}
