/*
 * Decodes three longs in sequence from a byte array into timeA, timeB and timeC.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Three consecutive longs, 24 bytes in all.
 */
public class LongTripleRecord extends StructReader {
    public long timeA;
    public long timeB;
    public long timeC;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        // super.setData comes first so the reader holds the bytes before the three reads start.
        super.setData(data);
        timeA = readLong();
        timeB = readLong();;
        timeC = readLong();
    }
}
