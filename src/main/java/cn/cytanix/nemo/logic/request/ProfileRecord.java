/*
 * Decodes a 104-byte record strictly in read order. It includes a 32-bit word split into two
 * fields and a single byte split into five.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class ProfileRecord extends StructReader {

    public long createdAt;

    // int
    public int kindA;
    public int kindB;

    public int size;
    public long serial;
    public int level;
    public int flags;

    public byte[] digest;

    public byte typeByte;
    public byte subType;

    // byte
    public byte accessMode;
    public byte hidden;
    public byte locked;
    public byte ghost;
    public byte group;

    public byte reserved;

    public String title;
    public String note;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        createdAt = readLong(); // 8
        // int
        {
            // This local flags shadows the field of the same name only inside the braces, so the
            // later flags = readInt() outside them assigns the field.
            int flags = readInt(); // 4
            /*0*/this.kindA = extractInt(flags, 0, 1);
            /*1*/this.kindB = extractInt(flags, 1, 31);
        }
        size = readInt(); // 4
        serial = readLong(); // 8
        level = readInt(); // 4
        flags = readInt(); // 4

        digest = readBytes(8);

        typeByte = readByte();
        subType = readByte();

        {
            // A byte-sized local again shadows the field; widths 2+1+1+1+3 cover all 8 bits, so
            // accessMode has four possible values and group has eight.
            byte flags = readByte();
            /*0*/this.accessMode = extractByte(flags, 0, 2);
            /*2*/this.hidden = extractByte(flags, 2, 1);
            /*3*/this.locked = extractByte(flags, 3, 1);
            /*4*/this.ghost = extractByte(flags, 4, 1);
            /*5*/this.group = extractByte(flags, 5, 3);
        }

        reserved = readByte();

        title = readString(52);
        note = readString(8);
    }
}
