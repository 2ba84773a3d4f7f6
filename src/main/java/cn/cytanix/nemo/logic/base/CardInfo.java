/*
 * Decodes a fixed 32-byte card record: a 64-bit id, one int of eight bit fields, a count, and a
 * start and an end time. getSize reports the same 32, and NestedCard relies on that value to cut
 * exactly this many bytes before it calls setData.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class CardInfo extends StructReader {
    /** 卡牌ID */
    public long cardId;
    /** 1 bit */
    public int isRare;
    /** 1 bit */
    public int isBound;
    /** 1 bit */
    public int isTradable;
    /** 4 bits */
    public int stage;
    /** 1 bit */
    public int isSealed;
    /** 2 bits */
    public int typeA;
    /** 2 bits */
    public int typeB;
    /** 20 bits */
    public int value;
    /** 数量 */
    public int count;
    /** 开始时间 */
    public long startTime;
    /** 结束时间 */
    public long endTime;

    /**
     * The reads in setData take 8 + 4 + 4 + 8 + 8 = 32 bytes, which is the value returned here.
     */
    @Override
    public int getSize() {
        return 32;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        cardId = readLong();

        // Widths 1+1+1+4+1+2+2+20 = 32 with no gaps, so value takes bits 12 through 31.
        int packedNumber = readInt();
        isRare = extractInt(packedNumber, 0, 1);
        isBound = extractInt(packedNumber, 1, 1);
        isTradable = extractInt(packedNumber, 2, 1);
        stage = extractInt(packedNumber, 3, 4);
        isSealed = extractInt(packedNumber, 7, 1);
        typeA = extractInt(packedNumber, 8, 2);
        typeB = extractInt(packedNumber, 10, 2);
        value = extractInt(packedNumber, 12, 20);

        count = readInt();
        startTime = readLong();
        endTime = readLong();
    }
}
