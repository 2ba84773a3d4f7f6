/*
 * Decodes a fixed run of scalars, then a 3 × 7 int matrix (21 ints) and three counts. Each read
 * takes the next bytes, so the order of these assignments is the wire order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class AssetRecord2 extends StructReader {
    public short shortCode;
    public byte smallA;
    public byte smallB;
    public int intValue;
    public long longValue;
    public int[][] matrix;
    public int[] counts;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        shortCode = readShort();
        smallA = readByte();
        smallB = readByte();
        intValue = readInt();
        longValue = readLong();
        matrix = readIntMatrix(3, 7);
        counts = readInts(3);
    }

}
