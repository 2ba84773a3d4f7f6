/*
 * Decodes a 64-byte group record in setData: a leading long, a 32-bit word holding six bit fields,
 * several short and int values, a long, and finally an array of three longs. getMap returns null,
 * so this reply yields no keyed map.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class GroupReply extends StructReader {

    public long expireAt;

    // int
    public int typeA;
    public int typeB;
    public int flagD;
    public int count;

    public int slot;
    public int gridLevel;

    // byte 0x02
    public short weight;
    // byte 0x02
    public short height;

    // byte 0x04
    public int width;
    // byte 0x04
    public int depth;

    public int rank;
    public int score;

    public long code;

    // byte 0x18
    public long[] entries;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        expireAt = readLong(); // 8
        // int
        {
            // The six widths 1, 2, 1, 24, 2 and 2 add up to 32; slot and gridLevel are declared
            // outside the int group, yet they come from bits 28 to 31 of this same word.
            int flags = readInt(); // 4
            /*0*/this.typeA = extractInt(flags, 0, 1);
            /*1*/this.typeB = extractInt(flags, 1, 2);
            /*3*/this.flagD = extractInt(flags, 3, 1);
            /*4*/this.count = extractInt(flags, 4, 24);
            /*28*/this.slot = extractInt(flags, 28, 2);
            /*30*/this.gridLevel = extractInt(flags, 30, 2);
        }
        weight = readShort(); // 2
        height = readShort(); // 2
        width = readInt(); // 4
        depth = readInt(); // 4
        rank = readInt(); // 4
        score = readInt(); // 4
        code = readLong(); // 8
        entries = readLongs(3); // 24
    }

    @Override
    public CytanixMap getMap() {
        return null;
    }
}
