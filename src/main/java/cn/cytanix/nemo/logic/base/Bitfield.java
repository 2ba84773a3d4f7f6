/*
 * Reads a 32-byte record made of a raw 64-bit value, a second 64-bit word split into eight bit
 * fields, and two more 64-bit values. The fields are filled in the order they are read, so the
 * order of the calls in setData is the layout.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Bitfield
 */
public class Bitfield extends StructReader {
    /** 64-bit raw value */
    public long raw;
    /** 1 bits */
    public long flagB;
    /** 31 bits */
    public long flagC;
    /** 4 bits */
    public long rangeD;
    /** 4 bits */
    public long rangeE;
    /** 5 bits */
    public long rangeF;
    /** 16 bits */
    public long rangeG;
    /** 1 bits */
    public long flagH;
    /** 2 bits */
    public long rangeI;
    /** 8 bytes */
    public long timeJ;
    /** 64 bits */
    public long timeK;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        raw = readLong();

        // Widths 1+31+4+4+5+16+1+2 sum to 64, and each start is the previous start plus its width,
        // so the eight fields cover the whole long; rangeI takes bits 62 and 63.
        long packedNumber = readLong();
        flagB = extractLong(packedNumber, 0, 1);
        flagC = extractLong(packedNumber, 1, 31);
        rangeD = extractLong(packedNumber, 32, 4);
        rangeE = extractLong(packedNumber, 36, 4);
        rangeF = extractLong(packedNumber, 40, 5);
        rangeG = extractLong(packedNumber, 45, 16);
        flagH = extractLong(packedNumber, 61, 1);
        rangeI = extractLong(packedNumber, 62, 2);

        timeJ = readLong();
        timeK = readLong();
    }
}
