/*
 * Decodes a configuration block: one packed type byte, three mode bytes and five int maxima. These
 * are followed by three 7-int slot arrays and seven longs.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ConfigRecord2 extends StructReader {
    public byte typeCode;
    public byte subType;
    public byte modeA;
    public byte modeB;
    public byte modeC;
    public int hpMax;
    public int atkMax;
    public int defMax;
    public int spdMax;
    public int luckMax;
    public int[] slotsA;
    public int[] slotsB;
    public int[] slotsC;
    public long[] ids;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        // The first byte is split into a 6-bit typeCode and a 2-bit subType, and 6 + 2 = 8.
        byte bitvalue = readByte();
        typeCode = extractByte(bitvalue, 0, 6);
        subType = extractByte(bitvalue, 6, 2);
        modeA = readByte();
        modeB = readByte();
        modeC = readByte();
        hpMax = readInt();
        atkMax = readInt();
        defMax = readInt();
        spdMax = readInt();
        luckMax = readInt();
        // slotsA, slotsB and slotsC each hold seven entries, the same count as ids.
        slotsA = readInts(7);
        slotsB = readInts(7);
        slotsC = readInts(7);
        ids = readLongs(7);

    }
}
