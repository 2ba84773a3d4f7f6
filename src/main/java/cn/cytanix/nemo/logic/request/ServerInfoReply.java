/*
 * Decodes a 64-byte record: a seed, a 32-bit word with six bit fields, an index, two longs and a
 * 32-byte label.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class ServerInfoReply extends StructReader {

    public long seed;

    // int
    public int flagB;
    public int flagC;
    public int sizeD;
    public int sizeE;
    public int flagF;
    public int span;

    public int index;

    public long[] entries;
    public String label;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        seed = readLong(); // 8
        // int
        {
            // Widths 1+1+8+8+1+13 sum to 32; span takes the last 13 bits, starting at bit 19.
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.flagC = extractInt(flags, 1, 1);
            /*2*/this.sizeD = extractInt(flags, 2, 8);
            /*10*/this.sizeE = extractInt(flags, 10, 8);
            /*18*/this.flagF = extractInt(flags, 18, 1);
            /*19*/this.span = extractInt(flags, 19, 13);
        }
        index = readInt(); // 4
        entries = readLongs(2); // 16
        // The label starts 32 bytes in, after the 8+4+4+16 bytes read before it.
        label = readString(32);
    }
}
