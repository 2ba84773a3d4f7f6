/*
 * Reads exactly 16 ints into ids, and any bytes after them are left unread.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class IdList extends StructReader {
    public int[] ids;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        ids = readInts(16);
    }

    @Override
    public int getSize() {
        return 0;
    }

}
