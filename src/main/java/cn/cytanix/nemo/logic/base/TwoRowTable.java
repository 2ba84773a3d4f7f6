/*
 * Reads a 2 × 7 int matrix, 14 ints in all, and decodes nothing else.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TwoRowTable extends StructReader {
    public int[][] table;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        table = readIntMatrix(2, 7);
    }
}
