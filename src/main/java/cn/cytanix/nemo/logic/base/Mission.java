/*
 * Decodes a 32-byte mission record: a 64-bit id, one int holding a flag and two ranges, a value
 * int and two 64-bit times.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Mission definition
 */
public class Mission extends StructReader {
    /** Mission id */
    public long id;
    /** 1 bits */
    public int flagB;
    /** 16 bits */
    public int rangeC;
    /** 15 bits */
    public int rangeD;
    /** 4 bytes */
    public int value;
    /** 8 bytes */
    public long timeF;
    /** 8 bytes */
    public long timeG;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+16+15 = 32: flagB is bit 0, rangeC is bits 1-16 and rangeD is bits 17-31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 16);
        rangeD = extractInt(packedNumber, 17, 15);

        value = readInt();
        timeF = readLong();
        timeG = readLong();
    }
}
