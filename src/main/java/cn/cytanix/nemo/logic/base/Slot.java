/*
 * Decodes a 32-byte slot: a 64-bit id, an int split into a flag and 21-bit and 10-bit ranges, a
 * value, a time and two item ints. It does not override getSize.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Slot extends StructReader {
    public long id;
    public int flagB;
    public int rangeC;
    public int rangeD;
    public int value;
    public long time;
    public int[] items;

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+21+10 = 32, so rangeD takes bits 22 through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 21);
        rangeD = extractInt(packedNumber, 22, 10);

        value = readInt();
        time = readLong();
        items = readInts(2);
    }
}
