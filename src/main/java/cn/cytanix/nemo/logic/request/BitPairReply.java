/*
 * Decodes one 32-bit word into two bit fields: kindA takes a single bit at offset 0 and kindB the
 * other 31 bits.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class BitPairReply extends StructReader {


    // int
    public int kindA;
    public int kindB;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        int flags = readInt(); // 4
        /*0*/this.kindA = extractInt(flags, 0, 1);
        /*1*/this.kindB = extractInt(flags, 1, 31);
    }
}
