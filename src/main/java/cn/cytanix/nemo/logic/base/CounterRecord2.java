/*
 * Decodes a timestamp and four int counters. getSize returns 24, which equals the 8 + 4 × 4 bytes
 * that setData reads.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class CounterRecord2 extends StructReader {
    public long time;
    public int counterA;
    public int counterB;
    public int counterC;
    public int counterD;

    @Override
    public int getSize() {
        return 24;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        counterA = readInt();
        counterB = readInt();
        counterC = readInt();
        counterD = readInt();
    }
}
