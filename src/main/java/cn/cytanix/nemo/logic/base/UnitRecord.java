/*
 * Decodes one unit: an id, a start time, five stats, two shorts, a count and seven slots.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class UnitRecord extends StructReader {
    public long uid;
    public long startTime;
    public int statA;
    public int statB;
    public int statC;
    public int statD;
    public int statE;
    public short shortA;
    public short shortB;
    public int countX;
    public int[] slots;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        uid = readLong();
        startTime = readLong();
        statA = readInt();
        statB = readInt();
        statC = readInt();
        statD = readInt();
        statE = readInt();
        shortA = readShort();
        shortB = readShort();
        countX = readInt();
        slots = readInts(7);
    }

    /**
     * The size is 72 = 8 + 8 + 5 × 4 + 2 × 2 + 4 + 7 × 4, and SlotArrayRecord slices exactly this
     * many bytes for each slot.
     */
    @Override
    public int getSize() {
        return 72;
    }
}
