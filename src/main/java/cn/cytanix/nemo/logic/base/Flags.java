/*
 * Decodes a 16-byte flag record: a 64-bit id, one int holding two 1-bit flags and a 30-bit value,
 * and an int time. The three parts are read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 标志记录
 */
public class Flags extends StructReader {
    /**
     * ID
     */
    public long id;
    /**
     * 标志B
     */
    public int flagB; // 1 bits
    /**
     * 标志C
     */
    public int flagC; // 1 bits
    /**
     * 值
     */
    public int value; // 30 bits
    /**
     * 时间戳
     */
    public int time;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+1+30 fill all 32 bits, so value begins at bit 2 and runs through bit 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        value = extractInt(packedNumber, 2, 30);

        time = readInt();
    }
}
