/*
 * Reads a 32-byte fixed header and a trailing name, then decides how to interpret the first two
 * longs. typeJ chooses between uid and three packed kind fields, and versionH chooses between a
 * serial and three bytes.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class LegacyInfoReply extends StructReader {

    public long uid;

    public int kindB;
    public int kindC;
    public int kindD;

    public long serialE;

    public byte[] digest;

    public short lengthG;
    public short versionH;
    public short flagI;

    public byte typeJ;
    public byte subType;

    public long expireTime;
    public int count;

    public String name;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        // Both longs are held in locals because typeJ and versionH, the fields that decide their
        // meaning, are read only after them.
        long value = readLong(); // 8 - uid or kind
        long serial = readLong(); // 8
        lengthG = readShort(); //2
        versionH = readShort(); //2
        flagI = readShort(); //2
        typeJ = readByte(); //1
        subType = readByte(); //1
        expireTime = readUnsignedInt(); //4
        count = readInt(); //4
        // The name takes whatever bytes remain, so it must stay the final read.
        name = readRemainingString();

        if (typeJ == 3) {// type 3 packs the kind fields into the first long
            // In this branch uid keeps its default of zero.
            kindB = extractInt(value, 0, 32);
            kindC = extractInt(value, 32, 24);
            kindD = extractInt(value, 56, 1);
        } else {
            uid = value;
        }

        // version 0 carries three packed bytes instead of a serial
        if (versionH == 0) {
            digest = new byte[3];

            digest[0] = extractByte(serial, 0, 8);
            digest[1] = extractByte(serial, 8, 8);
            digest[2] = extractByte(serial, 16, 8);
        } else {
            serialE = serial;
        }
    }

}
