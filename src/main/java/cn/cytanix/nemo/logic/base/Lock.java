/*
 * Decodes a 64-byte lock record: a 64-bit id, a packed int of five bit fields, two plain ints, a
 * second int split into low and high halves, two 64-bit times and a 24-byte key. The parts are
 * read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Lock definition
 */
public class Lock extends StructReader {
    /** Lock id */
    public long id;
    /** 1 bits */
    public int flagB;
    /** 16 bits */
    public int rangeC;
    /** 8 bits */
    public int rangeD;
    /** 4 bits */
    public int rangeE;
    /** 3 bits */
    public int rangeF;
    /** 4 bytes */
    public int valueG;
    /** 4 bytes */
    public int valueH;
    /** Low 16 bits */
    public int low;
    /** High 16 bits */
    public int high;
    /** 8 bytes */
    public long timeK;
    /** 8 bytes */
    public long timeL;
    /** 24 bytes */
    public byte[] key;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+16+8+4+3 = 32, each starting where the last ends, so rangeF holds bits 29
        // through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 16);
        rangeD = extractInt(packedNumber, 17, 8);
        rangeE = extractInt(packedNumber, 25, 4);
        rangeF = extractInt(packedNumber, 29, 3);

        valueG = readInt();
        valueH = readInt();

        // This int is split at bit 16: low takes bits 0-15 and high takes bits 16-31.
        int packedInt2 = readInt();
        low = extractInt(packedInt2, 0, 16);
        high = extractInt(packedInt2, 16, 16);

        timeK = readLong();
        timeL = readLong();

        // The key is a fixed 24 bytes starting at offset 40 and is the last field read.
        key = readBytes(24);
    }
}
