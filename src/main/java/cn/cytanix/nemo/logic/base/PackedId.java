/*
 * Reads a 16-byte id record: a 64-bit id and a second long split at bit 61 into a 61-bit field and
 * a 3-bit field. This matches the 16 that getSize reports.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class PackedId extends StructReader {
    /** ID */
    public long id;
    /** 低61位 */
    public long lowBits;
    /** 高3位 */
    public long highBits;

    @Override
    public int getSize() {
        return 16;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        long packedNumber = readLong();
        lowBits = extractLong(packedNumber, 0, 61);
        highBits = extractLong(packedNumber, 61, 3);
    }
}
