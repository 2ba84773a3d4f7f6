/*
 * Decodes a player record: a timestamp, an embedded PairRecord and two packed words expanded into
 * many small fields. Fixed byte blocks, ints and a stamp follow, and whatever bytes remain go into
 * extraData.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;
import java.io.Serializable;

public class PlayerRecord extends StructReader implements Serializable {
    public long time;
    public PairRecord pairInfo;
    public int mode;
    public int indexA;
    public int indexB;
    public byte flagA;
    public byte flagB;
    public short codeA;
    public byte[] dataA;
    public byte[] dataB;
    public int valueA;
    public int valueB;
    public int valueC;
    public long stamp;
    public int flagC;
    public int flagD;
    public int flagE;
    public int flagF;
    public int flagG;
    public int flagH;
    public int flagI;
    public int flagJ;
    public int flagK;
    public int flagL;
    public int flagM;
    public int bitsA;
    public int extra7;
    public byte[] extraData;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        time = readLong();
        // Each call builds a fresh PairRecord. Its getSize of 8 decides how many bytes are sliced
        // off for it, so the next read starts just after those bytes.
        pairInfo = new PairRecord();
        pairInfo.setData(readBytes(pairInfo.getSize()));
        // The widths are 2 + 18 + 12 = 32.
        int bitvalue = readInt();
        mode = extractInt(bitvalue, 0, 2);
        indexA = extractInt(bitvalue, 2, 18);
        indexB = extractInt(bitvalue, 20, 12);
        flagA = readByte();
        flagB = readByte();
        codeA = readShort();
        dataA = readBytes(40);
        dataB = readBytes(4);
        valueA = readInt();
        valueB = readInt();
        valueC = readInt();
        stamp = readLong();
        // The local is reused for the second packed word: 1 + 1 + 1 + 3 + 10 + 3 + 1 + 1 + 1 + 1 +
        // 1 + 8 = 32 bits.
        bitvalue = readInt();
        flagC = extractInt(bitvalue, 0, 1);
        flagD = extractInt(bitvalue, 1, 1);
        flagE = extractInt(bitvalue, 2, 1);
        flagF = extractInt(bitvalue, 3, 3);
        flagG = extractInt(bitvalue, 6, 10);
        flagH = extractInt(bitvalue, 16, 3);
        flagI = extractInt(bitvalue, 19, 1);
        flagJ = extractInt(bitvalue, 20, 1);
        flagK = extractInt(bitvalue, 21, 1);
        flagL = extractInt(bitvalue, 22, 1);
        flagM = extractInt(bitvalue, 23, 1);
        bitsA = extractInt(bitvalue, 24, 8);
        extra7 = readInt();
        // Every byte after extra7 goes into extraData, so this array takes any trailing length and
        // has to remain the last read.
        extraData = readRemainingBytes();
    }

    @Override
    public int getSize() {
        return 0;
    }

}
