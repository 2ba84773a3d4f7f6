/*
 * Decodes a 32-byte stamp record: a 64-bit id, an int split into a 1-bit and a 31-bit field, three
 * ints and a 64-bit time, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * 印记记录
 */
public class Stamp extends StructReader {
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
    public int flagC; // 31 bits
    /**
     * 值D
     */
    public int valueD;
    /**
     * 值E
     */
    public int valueE;
    /**
     * 值F
     */
    public int valueF;
    /**
     * 时间戳
     */
    public long time;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // flagC is 31 bits wide, covering bits 1 through 31 after the single-bit flagB.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 31);

        valueD = readInt();
        valueE = readInt();
        valueF = readInt();

        time = readLong();
    }
}
