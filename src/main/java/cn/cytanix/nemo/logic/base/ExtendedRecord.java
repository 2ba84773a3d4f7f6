/*
 * Decodes a start time and two packed words that unpack into eleven small fields. Four counts, a
 * second time, a total and a fixed 20-byte payload follow.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ExtendedRecord extends StructReader {
    public long startTime;
    public int flagA;
    public int flagB;
    public int typeA;
    public int typeB;
    public int valueA;
    public int valueB;
    public int valueC;
    public int indexA;
    public int indexB;
    public int indexC;
    public int indexD;
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public long longTime;
    public int total;
    public byte[] payload;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        startTime = readLong();
        // The first word's widths are 1 + 1 + 3 + 4 + 14 + 2 + 7 = 32.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        flagB = extractInt(bitvalue, 1, 1);
        typeA = extractInt(bitvalue, 2, 3);
        typeB = extractInt(bitvalue, 5, 4);
        valueA = extractInt(bitvalue, 9, 14);
        valueB = extractInt(bitvalue, 23, 2);
        valueC = extractInt(bitvalue, 25, 7);
        // The second word's widths are 22 + 2 + 1 + 7 = 32, and indexA takes the 22 bits at offset
        // 0.
        bitvalue = readInt();
        indexA = extractInt(bitvalue, 0, 22);
        indexB = extractInt(bitvalue, 22, 2);
        indexC = extractInt(bitvalue, 24, 1);
        indexD = extractInt(bitvalue, 25, 7);
        countA = readInt();
        countB = readInt();
        countC = readInt();
        countD = readInt();
        longTime = readLong();
        total = readInt();
        // The payload always takes exactly 20 bytes, whatever the length of data.
        payload = readBytes(20);
    }

}
