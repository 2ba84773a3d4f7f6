/*
 * Reads a 4 × 13 byte matrix, 52 bytes in all, and decodes nothing else.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ByteTable extends StructReader {
    public byte[][] rows;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        rows = readByteMatrix(4, 13);
    }
}
