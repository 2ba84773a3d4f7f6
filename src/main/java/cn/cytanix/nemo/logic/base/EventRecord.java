/*
 * Decodes an event: a timestamp, one packed word, three plain ints and a trailing long.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class EventRecord extends StructReader {
    public long eventTime;

    public int flagA;

    public int typeA;

    public int valueA;

    public int valueB;

    public int valueC;

    public int valueD;

    public int valueE;
    public long longTime;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        eventTime = readLong();
        // The widths 1 + 3 + 12 + 16 = 32 cover the whole word, and valueB takes the 16 bits that
        // start at offset 16.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        typeA = extractInt(bitvalue, 1, 3);
        valueA = extractInt(bitvalue, 4, 12);
        valueB = extractInt(bitvalue, 16, 16);;
        valueC = readInt();
        valueD = readInt();
        valueE = readInt();;
        longTime = readLong();
    }

    @Override
    public int getSize() {
        return 0;
    }

}
