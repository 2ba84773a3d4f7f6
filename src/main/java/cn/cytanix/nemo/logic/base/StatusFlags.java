/*
 * Unpacks one byte into a 6-bit level and two 1-bit fields, isActive at offset 6 and isHidden at
 * offset 7, and 6 + 1 + 1 = 8.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class StatusFlags extends StructReader {
    public byte level;
    public byte isActive;
    public byte isHidden;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        byte bitvalue = readByte();
        level = extractByte(bitvalue, 0, 6);
        isActive = extractByte(bitvalue, 6, 1);
        isHidden = extractByte(bitvalue, 7, 1);
    }
}
