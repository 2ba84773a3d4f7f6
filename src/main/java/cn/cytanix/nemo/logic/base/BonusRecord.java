/*
 * Decodes a timestamped record whose second word holds three bit fields, followed by one int and
 * two longs.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class BonusRecord extends StructReader {
    public long time;

    public int flagA;

    public int typeA;

    public int typeB;

    public int valueA;

    public long longA;

    public long longB;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The widths 1 + 24 + 7 fill all 32 bits of the word, so typeB takes the 7 bits that start
        // at offset 25.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        typeA = extractInt(bitvalue, 1, 24);
        typeB = extractInt(bitvalue, 25, 7);
        valueA = readInt();
        longA = readLong();
        longB = readLong();
    }

    @Override
    public int getSize() {
        return 0;
    }

}
