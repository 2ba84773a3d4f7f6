/*
 * Decodes a 32-byte member record: a sequence long, two 32-bit words each split into bit fields,
 * and four plain ints. getMap returns null, so the decoded values can be read only through the
 * public fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class MemberReply extends StructReader {

    public long seq;

    // int
    public int flagB;
    public int flagC;
    public int typeD;
    public int levelE;
    public int idx;

    // int
    public int posX;
    public int posY;
    public int posZ;

    public int extraA;
    public int extraB;
    public int extraC;
    public int extraD;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        seq = readLong(); // 8
        // int
        {
            // Widths 1+1+2+12+16 sum to 32; levelE has 12 bits, which allows 4096 distinct values.
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.flagC = extractInt(flags, 1, 1);
            /*2*/this.typeD = extractInt(flags, 2, 2);
            /*4*/this.levelE = extractInt(flags, 4, 12);
            /*16*/this.idx = extractInt(flags, 16, 16);
        }
        // int
        {
            // This flags is a separate local scoped to its own block; posX and posY take 10 bits
            // each and posZ the last 12.
            int flags = readInt(); // 4
            /*0*/this.posX = extractInt(flags, 0, 10);
            /*10*/this.posY = extractInt(flags, 10, 10);
            /*20*/this.posZ = extractInt(flags, 20, 12);
        }
        extraA = readInt(); // 4
        extraB = readInt(); // 4
        extraC = readInt(); // 4
        extraD = readInt(); // 4
    }

    @Override
    public CytanixMap getMap() {
        return null;
    }
}
