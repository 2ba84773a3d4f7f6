/*
 * Decodes a 64-byte wallet record: an account number, a 32-bit word of seven fields, a state int,
 * a 64-bit word of three fields, then plain longs and ints. getMap copies thirteen values into a
 * CytanixMap, mixing whole fields with pieces of both packed words.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class WalletReply extends StructReader {

    public long accountNo;

    // int
    public int flagB;
    public int typeC;
    public int typeD;
    public int typeE;
    public int flagF;

    public int levelG;
    public int levelH;

    public int stateI;

    // long
    public long partA;
    public long partB;
    public long partC;

    public long extra11;

    public int countN;
    public int countO;
    public int countP;
    public int countQ;

    public long timeR;
    public long timeS;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        accountNo = readLong(); // 8
        // int
        {
            // Widths 1+8+2+7+1+10+3 sum to 32, and levelG gets 10 bits, which allows 1024 distinct
            // values.
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.typeC = extractInt(flags, 1, 8);
            /*9*/this.typeD = extractInt(flags, 9, 2);
            /*11*/this.typeE = extractInt(flags, 11, 7);
            /*18*/this.flagF = extractInt(flags, 18, 1);
            /*19*/this.levelG = extractInt(flags, 19, 10);
            /*29*/this.levelH = extractInt(flags, 29, 3);
        }
        stateI = readInt(); // 4

        // long
        {
            // This word is unpacked with extractLong because partC reaches bit 63; the widths
            // 4+10+50 cover all 64 bits, and a 50-bit value cannot fit in an int.
            long flags = readLong(); // 8
            /*0*/this.partA = extractLong(flags, 0, 4);
            /*4*/this.partB = extractLong(flags, 4, 10);
            /*14*/this.partC = extractLong(flags, 14, 50);
        }

        extra11 = readLong(); // 8

        countN = readInt(); // 4
        countO = readInt(); // 4
        countP = readInt(); // 4
        countQ = readInt(); // 4

        timeR = readLong(); // 8
        timeS = readLong(); // 8
    }

    @Override
    public CytanixMap getMap() {
        // Of the packed long only partA gets a key; partB and partC, like stateI, are decoded but
        // not mapped.
        CytanixMap map = new CytanixMap();
        map.put(48, accountNo);
        map.put(2048, typeC);
        map.put(682, typeD);
        map.put(669, typeE);
        map.put(704, flagF);
        map.put(659, levelG);
        map.put(707, levelH);
        map.put(692, partA);
        map.put(-32759, extra11);
        map.put(671, countO);
        map.put(747, timeR);
        map.put(712, timeS);
        map.put(-30460, countN);
        return map;
    }
}
