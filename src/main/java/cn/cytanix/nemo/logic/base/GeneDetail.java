/*
 * Decodes a gene record in read order: a 64-bit id, one int split into ten bit fields, three ints
 * and four 64-bit times, 56 bytes in all. Unlike most records here, it does not override getSize.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class GeneDetail extends StructReader {
    public long geneId;
    public int flagB;                // 1 bits
    public int flagC;                // 1 bits
    public int bitsD;                // 3 bits
    public int flagE;                // 1 bits
    public int flagF;                // 1 bits
    public int flagG;                // 1 bits
    public int bitsH;                // 2 bits
    public int flagI;                // 1 bits
    public int flagJ;                // 1 bits
    public int bitsK;                // 20 bits
    public int levelL;               // 4 bytes
    public int levelM;               // 4 bytes
    public int levelN;               // 4 bytes
    public long timeO;
    public long timeP;
    public long timeQ;
    public long timeR;

    @Override public void setData(byte[] data){
        super.setData(data);

        geneId = readLong();

        // Starts 0,1,2,5,6,7,8,10,11,12 with widths 1,1,3,1,1,1,2,1,1,20: each start is the
        // previous start plus its width, so bitsK holds bits 12 through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        bitsD = extractInt(packedNumber, 2, 3);
        flagE = extractInt(packedNumber, 5, 1);
        flagF = extractInt(packedNumber, 6, 1);
        flagG = extractInt(packedNumber, 7, 1);
        bitsH = extractInt(packedNumber, 8, 2);
        flagI = extractInt(packedNumber, 10, 1);
        flagJ = extractInt(packedNumber, 11, 1);
        bitsK = extractInt(packedNumber, 12, 20);

        // After the 12-byte head, the three level ints sit at offsets 12, 16 and 20, and the four
        // times at 24, 32, 40 and 48.
        levelL = readInt();
        levelM = readInt();
        levelN = readInt();
        timeO = readLong();
        timeP = readLong();
        timeQ = readLong();
        timeR = readLong();
    }
}
