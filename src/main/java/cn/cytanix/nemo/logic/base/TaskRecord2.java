/*
 * Decodes a timestamp, one packed word, an int, three longs and two counts. getSize returns 48,
 * which equals the 8 + 4 + 4 + 24 + 8 bytes read.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TaskRecord2 extends StructReader {
    public long time;

    public int flagA;

    public int typeA;

    public int typeB;

    public int flagB;

    public int valueA;

    public int valueB;

    public long timeA;

    public long timeB;

    public long timeC;

    public int countA;

    public int countB;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // The widths are 1 + 8 + 3 + 1 + 19 = 32, and valueA takes the 19 bits that start at
        // offset 13.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        typeA = extractInt(bitvalue, 1, 8);
        typeB = extractInt(bitvalue, 9, 3);
        flagB = extractInt(bitvalue, 12, 1);
        valueA = extractInt(bitvalue, 13, 19);
        valueB = readInt();
        timeA = readLong();
        timeB = readLong();
        timeC = readLong();
        countA = readInt();
        countB = readInt();
    }

    @Override
    public int getSize() {
        return 48;
    }

}
