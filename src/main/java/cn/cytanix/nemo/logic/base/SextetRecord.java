/*
 * Reads six consecutive longs, 48 bytes in all, into timeA through timeF. The assignment order is
 * the wire order, so reordering these lines swaps the values.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SextetRecord extends StructReader {
    public long timeA;
    public long timeB;
    public long timeC;
    public long timeD;
    public long timeE;
    public long timeF;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        timeA = readLong();
        timeB = readLong();;
        timeC = readLong();
        timeD = readLong();
        timeE = readLong();
        timeF = readLong();
    }
}
