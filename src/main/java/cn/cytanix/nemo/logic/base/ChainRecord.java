/*
 * Decodes a timestamp, two packed words, two counts, four values and two trailing stamps, read
 * strictly in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ChainRecord extends StructReader {
    public long headTime;

    public int isFinal;

    public int version;

    public int codeA;

    public int codeB;

    public int codeC;

    public int codeD;

    public int countA;

    public int countB;

    public long valueA;

    public long valueB;

    public long valueC;

    public long valueD;

    public long stampA;

    public long stampB;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        headTime = readLong();
        // In the first word, a 1-bit isFinal and a 31-bit version fill 1 + 31 = 32 bits.
        int bitvalue = readInt();
        isFinal = extractInt(bitvalue, 0, 1);
        version = extractInt(bitvalue, 1, 31);
        // The same local is reused for the second word, which is split 12 + 5 + 3 + 12 = 32 bits
        // across codeA to codeD.
        bitvalue = readInt();
        codeA = extractInt(bitvalue, 0, 12);
        codeB = extractInt(bitvalue, 12, 5);
        codeC = extractInt(bitvalue, 17, 3);
        codeD = extractInt(bitvalue, 20, 12);
        countA = readInt();
        countB = readInt();
        valueA = readLong();
        valueB = readLong();
        // Unlike valueA and valueB, valueC and valueD are read with readUnsignedInt and stored in
        // long fields.
        valueC = readUnsignedInt();
        valueD = readUnsignedInt();
        stampA = readLong();
        stampB = readLong();;
    }

    @Override
    public int getSize() {
        return 0;
    }

}
