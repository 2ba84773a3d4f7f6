/*
 * Decodes seven int stats, one packed flag word, a long time and two ids. getSize returns 48,
 * which equals the 28 + 4 + 8 + 8 bytes read.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ProfileRecord extends StructReader {
    public int statA;
    public int statB;
    public int statC;
    public int statD;
    public int statE;
    public int statF;
    public int statG;
    public int flagA;
    public int flagB;
    public int flagC;
    public int flagD;
    public long longTime;
    public int[] ids;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        statA = readInt();
        statB = readInt();
        statC = readInt();
        statD = readInt();
        statE = readInt();
        statF = readInt();
        statG = readInt();;
        // flagA takes 29 bits, and flagB, flagC and flagD take one bit each at offsets 29, 30 and
        // 31, so 29 + 1 + 1 + 1 = 32.
        int bitvalue = readInt();
        flagA = extractInt(bitvalue, 0, 29);
        flagB = extractInt(bitvalue, 29, 1);
        flagC = extractInt(bitvalue, 30, 1);
        flagD = extractInt(bitvalue, 31, 1);
        longTime = readLong();
        ids = readInts(2);
    }

    @Override
    public int getSize() {
        return 48;
    }

}
