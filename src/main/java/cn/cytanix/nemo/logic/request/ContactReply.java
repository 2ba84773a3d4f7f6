/*
 * Decodes a 96-byte contact record field by field in setData, and getMap then exposes a chosen
 * subset of the decoded values under numeric keys. Both methods share the public fields, so getMap
 * reflects whatever the last setData call stored, and before any call the fields hold Java
 * defaults.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ContactReply extends StructReader {

    public long roleId;

    // int
    public int flagB;
    public int isVip;
    public int isBlocked;
    public int isBanned;
    public int isNew;
    public int rating;
    public int region;
    public int zone;

    public int channel;
    public int lane;
    public int tagL;
    public int tagM;
    public int tagN;

    public int tagO;

    // byte
    public short tagP;
    public byte tagQ;
    public byte tagR;

    public int tagS;

    // byte 0x02
    public short tagT;
    // byte 0x02
    public short tagU;

    public int tagV;

    public String nickname;

    public long lastLogin;

    public int tagY;
    public int tagZ;

    public int priority;
    public long deadline;
    public long expiry;

    // byte 0x02
    public short badge;
    // byte 0x01
    public byte ver;
    // byte 0x01
    public byte subVer;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        roleId = readLong(); // 8
        // int
        {
            // Thirteen bit fields split this word, and their widths 1+1+1+1+1+4+3+8+4+2+1+2+3 add
            // up to exactly 32, so each bit is used once; a 4-bit field such as rating can hold 16
            // distinct values.
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.isVip = extractInt(flags, 1, 1);
            /*2*/this.isBlocked = extractInt(flags, 2, 1);
            /*3*/this.isBanned = extractInt(flags, 3, 1);
            /*4*/this.isNew = extractInt(flags, 4, 1);
            /*5*/this.rating = extractInt(flags, 5, 4);
            /*9*/this.region = extractInt(flags, 9, 3);
            /*12*/this.zone = extractInt(flags, 12, 8);
            /*20*/this.channel = extractInt(flags, 20, 4);
            /*24*/this.lane = extractInt(flags, 24, 2);
            /*26*/this.tagL = extractInt(flags, 26, 1);
            /*27*/this.tagM = extractInt(flags, 27, 2);
            /*29*/this.tagN = extractInt(flags, 29, 3);
        }
        tagO = readInt(); // 4

        tagP = readShort(); // 2
        tagQ = readByte(); // 1
        tagR = readByte(); // 1

        tagS = readInt(); // 4

        tagT = readShort(); // 2
        tagU = readShort(); // 2

        tagV = readInt(); // 4

        // The nickname fills a fixed 32-byte slot that starts after 32 bytes, which places
        // lastLogin 64 bytes into the record.
        nickname = readString(32);

        lastLogin = readLong(); // 8

        tagY = readInt(); // 4
        tagZ = readInt(); // 4

        priority = readInt(); // 4
        // Both times are read as unsigned 32-bit values into longs, so a word of all ones becomes
        // 4294967295 rather than -1.
        deadline = readUnsignedInt(); // 4
        expiry = readUnsignedInt(); // 4

        badge = readShort(); // 2
        ver = readByte(); // 1
        subVer = readByte(); // 1
    }

    /**
     * Seventeen of the decoded fields get keys; the rest, such as flagB, lane, tagO, deadline and
     * expiry, are read but stay out of the map.
     */
    @Override
    public CytanixMap getMap() {
        CytanixMap map = new CytanixMap();
        map.put(48, roleId);
        map.put(21, isVip);
        map.put(1280, isBlocked);
        map.put(742, isBanned);
        map.put(1285, isNew);
        map.put(2821, rating);
        map.put(714, region);
        map.put(2051, zone);
        map.put(698, channel);
        map.put(131, tagP);
        map.put(129, tagS);
        map.put(1690, priority);
        map.put(2577, tagT);
        map.put(257, nickname);
        map.put(4, lastLogin);
        map.put(779, badge);
        map.put(696, tagL);
        return map;
    }
}
