/*
 * Splits a header into six single bytes and a trailing 2-byte payload. getSize returns 8, which
 * matches the 6 × 1 + 2 bytes that setData consumes.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ByteHeader extends StructReader {
    public byte hdrA;
    public byte hdrB;
    public byte hdrC;
    public byte hdrD;
    public byte hdrE;
    public byte hdrF;
    public byte[] payload;

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        hdrA = readByte();
        hdrB = readByte();
        hdrC = readByte();
        hdrD = readByte();
        hdrE = readByte();
        hdrF = readByte();
        payload = readBytes(2);
    }
}
