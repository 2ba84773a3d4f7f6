/*
 * Decodes a 7 × 4 int table, then seven ids, a round number and an end time, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class RoundRecord extends StructReader {
    public int[][] table;

    public int[] ids;

    public int roundNo;

    public long endTime;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        table = readIntMatrix(7, 4);
        ids = readInts(7);
        roundNo = readInt();
        endTime = readLong();
    }
}
