/*
 * Reads a 5 × 12 int matrix, 60 ints in all, and decodes nothing else.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class MatrixRecord extends StructReader {
    public int[][] matrix;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        matrix = readIntMatrix(5, 12);
    }

}
