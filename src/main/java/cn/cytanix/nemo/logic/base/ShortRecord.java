/*
 * Decodes a timestamp, one packed short, another short and an int count.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ShortRecord extends StructReader {
    public long time;
    public short isFlagA;
    public short isFlagB;
    public short valueA;
    public int count;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The short is split into a 1-bit isFlagA and a 15-bit isFlagB, and 1 + 15 = 16.
        short bitvalue = readShort();
        isFlagA = extractShort(bitvalue, 0, 1);;
        isFlagB = extractShort(bitvalue, 1, 15);;
        valueA = readShort();
        count = readInt();
    }
}
