/*
 * Decodes a record holding a 64-bit id, two packed ints that are each split into six bit fields,
 * plain ints, and 64-bit times, followed by a payload of whatever bytes come after the fixed
 * 64-byte head. The two packed words sit at offsets 8 and 32.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ExtendedRecord2 extends StructReader {
    public long id;
    public int flagB;
    public int bitsC;
    public int flagD;
    public int flagE;
    public int flagF;
    public int sizeG;
    public int value;
    public long timeI;
    public long timeJ;
    public int lowA;
    public int lowB;
    public int lowC;
    public int flagN;
    public int flagO;
    public int bitsP;
    public int count;
    public long timeR;
    public long timeS;
    public long timeT;
    public byte[] payload;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+7+2+1+1+20 = 32, each starting where the previous field ends, so sizeG takes
        // bits 12 through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        bitsC = extractInt(packedNumber, 1, 7);
        flagD = extractInt(packedNumber, 8, 2);
        flagE = extractInt(packedNumber, 10, 1);
        flagF = extractInt(packedNumber, 11, 1);
        sizeG = extractInt(packedNumber, 12, 20);

        value = readInt();

        timeI = readLong();
        timeJ = readLong();

        // The second packed word is read after the two times: widths 16+8+3+1+1+3 = 32, with lowA
        // in bits 0-15 and bitsP in bits 29-31.
        int packedNumber1 = readInt();
        lowA = extractInt(packedNumber1, 0, 16);
        lowB = extractInt(packedNumber1, 16, 8);
        lowC = extractInt(packedNumber1, 24, 3);
        flagN = extractInt(packedNumber1, 27, 1);
        flagO = extractInt(packedNumber1, 28, 1);
        bitsP = extractInt(packedNumber1, 29, 3);

        count = readInt();

        timeR = readLong();
        timeS = readLong();
        timeT = readLong();

        // The payload takes every byte after offset 64, so its length varies with the input, while
        // the reads before it keep that offset fixed.
        payload = readRemainingBytes();
    }
}
