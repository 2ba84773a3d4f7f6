/*
 * Decodes a profile record: a 64-bit id, one int split into nine bit fields, a value int, a time,
 * seven ints, a 12-byte payload, an update time, four more ints and a 104-byte title string, 192
 * bytes in all.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Profile extends StructReader {
    public long id;
    public int flagB;
    public int rangeC;
    public int flagD;
    public int flagE;
    public int flagF;
    public int rangeG;
    public int rangeH;
    public int rangeI;
    public int flagJ;
    public int value;
    public long time;
    public int valueM;
    public int valueN;
    public int valueO;
    public int valueP;
    public int valueQ;
    public int valueR;
    public int valueS;
    public byte[] payload;
    public long updateTime;
    public int valueV;
    public int valueW;
    public int valueX;
    public int valueY;
    public String title;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // Widths 1+4+1+1+1+10+10+3+1 = 32, each starting where the previous one ends, so flagJ is
        // the single bit 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        rangeC = extractInt(packedNumber, 1, 4);
        flagD = extractInt(packedNumber, 5, 1);
        flagE = extractInt(packedNumber, 6, 1);
        flagF = extractInt(packedNumber, 7, 1);
        rangeG = extractInt(packedNumber, 8, 10);
        rangeH = extractInt(packedNumber, 18, 10);
        rangeI = extractInt(packedNumber, 28, 3);
        flagJ = extractInt(packedNumber, 31, 1);

        value = readInt();
        time = readLong();
        valueM = readInt();
        valueN = readInt();
        valueO = readInt();
        valueP = readInt();
        valueQ = readInt();
        valueR = readInt();
        // valueR is read as a full int and then replaced by only its bits 0 through 2, so any
        // higher bits read from the stream are dropped.
        valueR = extractInt(valueR, 0, 3);
        valueS = readInt();

        // The payload is a fixed 12 bytes at offset 52, after the 24-byte head and the seven ints.
        payload = readBytes(12);

        updateTime = readLong();
        valueV = readInt();
        valueW = readInt();
        valueX = readInt();
        valueY = readInt();

        // The title is a fixed 104-byte string at offset 88, and it closes the 192-byte record.
        title = readString(104);
    }
}
