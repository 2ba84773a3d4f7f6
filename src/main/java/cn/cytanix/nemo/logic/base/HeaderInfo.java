/*
 * Decodes a sequence number followed by two packed words, each split fully into bit fields.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class HeaderInfo extends StructReader {

    public long seqNo;

    public int flagA;
    public int flagB;
    public int level;

    public int kindCode;
    public int count;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        seqNo = readLong();
        // The first word's widths are 1 + 8 + 23 = 32 bits.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 1);
        flagB = extractInt(bitvalue, 1, 8);
        level = extractInt(bitvalue, 9, 23);
        // The second word holds an 8-bit kindCode and a 24-bit count, and 8 + 24 = 32.
        bitvalue = readInt();
        kindCode = extractInt(bitvalue, 0, 8);
        count = extractInt(bitvalue, 8, 24);
    }

    @Override
    public int getSize() {
        return 0;
    }

}
