/*
 * Reads a 104-byte record in order through StructReader's sequential readers. A single byte typeH
 * comes right before the 11-byte payload, so together they fill 12 bytes.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class ExtendedProfileReply extends StructReader {

    public long uid;

    public int flagB;
    public int typeC;
    public int sizeD;

    public long timeE;

    public int countF;
    public int countG;

    public byte typeH;

    public byte[] payload;

    public String nickname;
    public String signature;

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        uid = readLong(); // 8
        // int
        {
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.typeC = extractInt(flags, 1, 31);
        }
        sizeD = readInt(); // 4

        timeE = readLong(); // 8

        countF = readInt(); // 4
        countG = readInt(); // 4

        typeH = readByte(); // 1

        payload = readBytes(11);

        // Nickname and signature sit in fixed 52- and 8-byte slots that start 44 and 96 bytes into
        // the record, which ends at 104.
        nickname = readString(52);
        signature = readString(8);
    }
}
