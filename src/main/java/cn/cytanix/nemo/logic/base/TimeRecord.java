/*
 * Decodes a start time, four int slots and an end time. getSize returns 32, which equals the 8 + 4
 * × 4 + 8 bytes read.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TimeRecord extends StructReader {
    public long startTime;
    public int slotA;
    public int slotB;
    public int slotC;
    public int slotD;
    public long endTime;

    @Override
    public int getSize() {
        return 32;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        startTime = readLong();
        slotA = readInt();
        slotB = readInt();
        slotC = readInt();
        slotD = readInt();
        endTime = readLong();
    }
}
