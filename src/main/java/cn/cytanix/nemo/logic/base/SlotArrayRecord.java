/*
 * Decodes five UnitRecord slots followed by two counts and two indexes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class SlotArrayRecord extends StructReader {
    public UnitRecord[] slots;
    public int countA;
    public int countB;
    public int[] indexes;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        slots = new UnitRecord[5];
        for (int i = 0; i < slots.length; i++) {
            UnitRecord unitRecord = new UnitRecord();
            // Each slot gets its own 72-byte slice, which matches UnitRecord.getSize(), so the
            // five slots use 360 bytes before countA is read.
            unitRecord.setData(readBytes(72));
            slots[i] = unitRecord;
        }
        countA = readInt();
        countB = readInt();
        indexes = readInts(2);
    }
}
